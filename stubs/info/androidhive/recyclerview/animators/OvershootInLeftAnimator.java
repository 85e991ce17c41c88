// Stands in for the missing OvershootInLeftAnimator: rows come in from the left, overshooting their place by the tension, and leave to the left.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.OvershootInterpolator;

public class OvershootInLeftAnimator extends BaseItemAnimator {
    public OvershootInLeftAnimator(float tension) {
        super(new OvershootInterpolator(tension));
    }

    @Override
    protected void hide(View v) {
        v.setTranslationX(-v.getWidth());
    }
}
