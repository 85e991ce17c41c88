// Stands in for the missing ScaleInAnimationAdapter: rows grow in from half size as they are first shown.
package info.androidhive.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScaleInAnimationAdapter extends AnimationAdapter {
    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    protected void hide(View v) {
        v.setScaleX(0.5f);
        v.setScaleY(0.5f);
    }
}
