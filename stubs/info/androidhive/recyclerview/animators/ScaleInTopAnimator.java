// Stands in for the missing ScaleInTopAnimator: rows grow from their top edge, and shrink to it when removed.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class ScaleInTopAnimator extends BaseItemAnimator {
    public ScaleInTopAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setPivotX(v.getWidth() / 2f);
        v.setPivotY(0);
        v.setScaleX(0);
        v.setScaleY(0);
    }
}
