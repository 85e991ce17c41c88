// Stands in for the missing SlideInLeftAnimator: rows slide in from their width to the left, and slide out that way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class SlideInLeftAnimator extends BaseItemAnimator {
    public SlideInLeftAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setTranslationX(-v.getWidth());
    }
}
