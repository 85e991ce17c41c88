// Stands in for the missing SlideInLeftAnimationAdapter: rows slide in from the left edge as they are first shown.
package info.androidhive.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInLeftAnimationAdapter extends AnimationAdapter {
    public SlideInLeftAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected void hide(View v) {
        v.setTranslationX(-mRecyclerView.getWidth());
    }
}
