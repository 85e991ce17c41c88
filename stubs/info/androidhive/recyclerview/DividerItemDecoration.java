// Stands in for the missing DividerItemDecoration: the theme's list divider after each row, below it (VERTICAL)
// or on its right (HORIZONTAL).
package info.androidhive.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final boolean mVertical;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // Non-vertical means horizontal here; the common class throws IllegalArgumentException
        // instead.
        mVertical = orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (mVertical) outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        else outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            int x = v.getRight() + (int) v.getTranslationX(), y = v.getBottom() + (int) v.getTranslationY();
            // Spans the row, ignoring margins, where the common class spans the list's padded
            // width.
            if (mVertical) mDivider.setBounds(v.getLeft(), y, v.getRight(), y + mDivider.getIntrinsicHeight());
            else mDivider.setBounds(x, v.getTop(), x + mDivider.getIntrinsicWidth(), v.getBottom());
            mDivider.draw(canvas);
        }
    }
}
