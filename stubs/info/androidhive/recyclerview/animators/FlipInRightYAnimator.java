// Stands in for the missing FlipInRightYAnimator: rows flip in about the Y axis, right edge first, and flip out the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FlipInRightYAnimator extends BaseItemAnimator {
    public FlipInRightYAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setRotationY(-90);
    }
}
