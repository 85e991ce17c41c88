// Stands in for the missing ScaleInLeftAnimator: rows grow from their left edge, and shrink to it when removed.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class ScaleInLeftAnimator extends BaseItemAnimator {
    public ScaleInLeftAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setPivotX(0);
        v.setPivotY(v.getHeight() / 2f);
        v.setScaleX(0);
        v.setScaleY(0);
    }
}
