// Stands in for the missing FlipInTopXAnimator: rows flip in about the X axis, top edge first, and flip out the same way.
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FlipInTopXAnimator extends BaseItemAnimator {
    public FlipInTopXAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void hide(View v) {
        v.setRotationX(-90);
    }
}
