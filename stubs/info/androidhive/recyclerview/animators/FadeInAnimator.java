// Stands in for the missing FadeInAnimator: rows fade in and out.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FadeInAnimator extends BaseItemAnimator {
    public FadeInAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setAlpha(0);
    }
}
