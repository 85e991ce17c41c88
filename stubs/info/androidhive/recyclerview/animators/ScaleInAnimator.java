// Stands in for the missing ScaleInAnimator: rows grow from their centre, and shrink to it when removed.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class ScaleInAnimator extends BaseItemAnimator {
    public ScaleInAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setPivotX(v.getWidth() / 2f);
        v.setPivotY(v.getHeight() / 2f);
        v.setScaleX(0);
        v.setScaleY(0);
    }
}
