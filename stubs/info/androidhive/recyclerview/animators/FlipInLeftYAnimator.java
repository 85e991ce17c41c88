// Stands in for the missing FlipInLeftYAnimator: rows flip in about the Y axis, left edge first, and flip out the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FlipInLeftYAnimator extends BaseItemAnimator {
    public FlipInLeftYAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setRotationY(90);
    }
}
