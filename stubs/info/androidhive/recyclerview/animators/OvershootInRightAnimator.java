// Stands in for the missing OvershootInRightAnimator: rows come in from the right, overshooting their place by the tension, and leave to the right.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.OvershootInterpolator;

public class OvershootInRightAnimator extends BaseItemAnimator {
    public OvershootInRightAnimator(float tension) {
        super(new OvershootInterpolator(tension));
    }

    @Override
    protected void hide(View v) {
        v.setTranslationX(v.getWidth());
    }
}
