// Stands in for the missing ScaleInRightAnimator: rows grow from their right edge, and shrink to it when removed.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class ScaleInRightAnimator extends BaseItemAnimator {
    public ScaleInRightAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setPivotX(v.getWidth());
        v.setPivotY(v.getHeight() / 2f);
        v.setScaleX(0);
        v.setScaleY(0);
    }
}
