// Stands in for the missing FadeInUpAnimator: rows fade in moving up from a quarter row below, and leave the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FadeInUpAnimator extends BaseItemAnimator {
    public FadeInUpAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
        v.setTranslationY(v.getHeight() * .25f);
    }
}
