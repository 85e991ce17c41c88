// Stands in for the missing LandingAnimator: rows land from one and a half times their size while fading in, and lift off the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class LandingAnimator extends BaseItemAnimator {
    public LandingAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
        v.setScaleX(1.5f);
        v.setScaleY(1.5f);
    }
}
