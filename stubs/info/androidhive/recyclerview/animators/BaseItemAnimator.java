// Stands in for the missing base of the item animators: a subclass gives how a row looks before it comes in;
// added and changed rows come in from that look and removed rows leave to it, paced by the interpolator.
package info.androidhive.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.animation.Interpolator;

public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator {
    public BaseItemAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }
}
