// Stands in for the support library's DefaultItemAnimator (not served): rows fade in and out.
package android.support.v7.widget;

import android.view.View;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    protected void hide(View v) {
        v.setAlpha(0);
    }
}
