// Stands in for the missing AlphaInAnimationAdapter: rows fade in as they are first shown.
package info.androidhive.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AlphaInAnimationAdapter extends AnimationAdapter {
    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
    }
}
