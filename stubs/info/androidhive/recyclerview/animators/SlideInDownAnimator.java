// Stands in for the missing SlideInDownAnimator: rows slide down from a row above while fading in, and leave the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class SlideInDownAnimator extends BaseItemAnimator {
    public SlideInDownAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
        v.setTranslationY(-v.getHeight());
    }
}
