// Stands in for the missing SlideInUpAnimator: rows slide up from a row below while fading in, and leave the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class SlideInUpAnimator extends BaseItemAnimator {
    public SlideInUpAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
        v.setTranslationY(v.getHeight());
    }
}
