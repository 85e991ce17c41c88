// Stands in for RecyclerFastScroller (not served): a bar beside the list whose handle follows the list's scroll;
// dragging the handle scrolls the list, and the handle takes its pressed colour meanwhile.
package com.pluscubed.recyclerfastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerFastScroller extends View {
    private final Paint mPaint = new Paint();
    private int mHandleNormal = Color.GRAY, mHandlePressed = Color.DKGRAY, mBar = Color.LTGRAY;
    private RecyclerView mRecyclerView;

    public RecyclerFastScroller(Context context) {
        super(context);
    }

    public void setHandleNormalColor(int color) {
        mHandleNormal = color;
        invalidate();
    }

    public void setHandlePressedColor(int color) {
        mHandlePressed = color;
        invalidate();
    }

    public void setBarColor(int color) {
        mBar = color;
        invalidate();
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (8 * getResources().getDisplayMetrics().density), widthSpec),
                getDefaultSize(0, heightSpec));
    }

    private float handleLength() {
        return Math.max(2f * getWidth(), getHeight() * (float) mRecyclerView.computeVerticalScrollExtent()
                / mRecyclerView.computeVerticalScrollRange());
    }

    private boolean scrolls() {
        return mRecyclerView != null && mRecyclerView.computeVerticalScrollRange() > mRecyclerView.computeVerticalScrollExtent();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolls()) return;
        int room = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
        float length = handleLength(), top = (getHeight() - length) * mRecyclerView.computeVerticalScrollOffset() / room;
        mPaint.setColor(mBar);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(isPressed() ? mHandlePressed : mHandleNormal);
        canvas.drawRect(0, top, getWidth(), top + length, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!scrolls()) return false;
        int room = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
        float length = handleLength(), f = (e.getY() - length / 2) / (getHeight() - length);
        mRecyclerView.scrollBy(0, (int) (room * Math.max(0, Math.min(1, f))) - mRecyclerView.computeVerticalScrollOffset());
        setPressed(e.getActionMasked() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_MOVE);
        invalidate();
        return true;
    }
}
