// Stands in for the missing FadeInDownAnimator: rows fade in moving down from a quarter row above, and leave the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FadeInDownAnimator extends BaseItemAnimator {
    public FadeInDownAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
        v.setTranslationY(-v.getHeight() * .25f);
    }
}
