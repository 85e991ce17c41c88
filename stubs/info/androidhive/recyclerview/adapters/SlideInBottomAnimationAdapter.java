// Stands in for the missing SlideInBottomAnimationAdapter: rows slide up from the list's bottom edge as they are first shown.
package info.androidhive.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInBottomAnimationAdapter extends AnimationAdapter {
    public SlideInBottomAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected void hide(View v) {
        v.setTranslationY(mRecyclerView.getHeight());
    }
}
