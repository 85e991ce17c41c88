// Stands in for VerticalRecyclerViewFastScroller (not served): a thin bar with a handle placed by the list's
// scroll (through the listener it hands out); touching or dragging along it scrolls the list there.
package com.danoz.recyclerviewfastscroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class VerticalRecyclerViewFastScroller extends View {
    private final Paint mPaint = new Paint();
    private int mBar = Color.LTGRAY, mHandle = Color.GRAY;
    private RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            invalidate();
        }
    };

    public VerticalRecyclerViewFastScroller(Context context) {
        super(context);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    public void setBarColor(int color) {
        mBar = color;
        invalidate();
    }

    public void setHandleColor(int color) {
        mHandle = color;
        invalidate();
    }

    private int room() {
        return mRecyclerView == null ? 0 : mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (room() <= 0) return;
        float cx = getWidth() / 2f, bar = getWidth() / 16f, handle = getWidth() / 6f, length = getHeight() / 8f;
        float top = (getHeight() - length) * mRecyclerView.computeVerticalScrollOffset() / room();
        mPaint.setColor(mBar);
        canvas.drawRect(cx - bar, 0, cx + bar, getHeight(), mPaint);
        mPaint.setColor(mHandle);
        canvas.drawRect(cx - handle, top, cx + handle, top + length, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (room() <= 0) return false;
        float f = Math.max(0, Math.min(1, e.getY() / getHeight()));
        mRecyclerView.scrollBy(0, (int) (room() * f) - mRecyclerView.computeVerticalScrollOffset());
        return true;
    }
}
