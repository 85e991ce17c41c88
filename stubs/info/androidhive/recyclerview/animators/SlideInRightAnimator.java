// Stands in for the missing SlideInRightAnimator: rows slide in from their width to the right, and slide out that way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class SlideInRightAnimator extends BaseItemAnimator {
    public SlideInRightAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setTranslationX(v.getWidth());
    }
}
