// Stands in for the missing FlipInBottomXAnimator: rows flip in about the X axis, bottom edge first, and flip out the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FlipInBottomXAnimator extends BaseItemAnimator {
    public FlipInBottomXAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setRotationX(90);
    }
}
