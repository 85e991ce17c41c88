// Stands in for the missing SlideInRightAnimationAdapter: rows slide in from the right edge as they are first shown.
package info.androidhive.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInRightAnimationAdapter extends AnimationAdapter {
    public SlideInRightAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected void hide(View v) {
        v.setTranslationX(mRecyclerView.getWidth());
    }
}
