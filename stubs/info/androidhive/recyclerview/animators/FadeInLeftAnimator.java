// Stands in for the missing FadeInLeftAnimator: rows fade in moving right from a quarter width to the left, and leave the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FadeInLeftAnimator extends BaseItemAnimator {
    public FadeInLeftAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
        v.setTranslationX(-v.getWidth() * .25f);
    }
}
