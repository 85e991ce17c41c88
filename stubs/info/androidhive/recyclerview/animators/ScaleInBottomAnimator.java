// Stands in for the missing ScaleInBottomAnimator: rows grow from their bottom edge, and shrink to it when removed.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class ScaleInBottomAnimator extends BaseItemAnimator {
    public ScaleInBottomAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setPivotX(v.getWidth() / 2f);
        v.setPivotY(v.getHeight());
        v.setScaleX(0);
        v.setScaleY(0);
    }
}
