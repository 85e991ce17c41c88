// Stands in for the missing FadeInRightAnimator: rows fade in moving left from a quarter width to the right, and leave the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FadeInRightAnimator extends BaseItemAnimator {
    public FadeInRightAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
        v.setTranslationX(v.getWidth() * .25f);
    }
}
