// Stands in for the support library's ItemTouchHelper (not served): a long press on a row picks it up; dragged
// over another row, the callback is asked to move it there; released, it settles into its place.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1, DOWN = 1 << 1, LEFT = 1 << 2, RIGHT = 1 << 3, START = LEFT << 2, END = RIGHT << 2;
    public static final int ACTION_STATE_DRAG = 2;
    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    private GestureDetector mDetector;
    private RecyclerView.ViewHolder mSelected;
    private float mDownX, mDownY;
    private int mStartLeft, mStartTop;

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    /**
     * A null recyclerView throws here, whereas the library's ItemTouchHelper treats null as
     * detaching from the list it was attached to.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(this);
        mDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                select(e);
            }
        });
    }

    private void select(MotionEvent e) {
        View v = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (v == null) return;
        RecyclerView.ViewHolder h = mRecyclerView.getChildViewHolder(v);
        // This only tests whether any drag direction is allowed; unlike the library's helper,
        // which limits movement to the allowed directions and also handles swipes, this stub lets
        // the row move freely on both axes and never calls onSwiped.
        if ((mCallback.getMovementFlags(mRecyclerView, h) >> (ACTION_STATE_DRAG * 8) & 0xff) == 0) return;
        mSelected = h;
        mDownX = e.getX();
        mDownY = e.getY();
        mStartLeft = v.getLeft();
        mStartTop = v.getTop();
        v.setTranslationZ(8 * v.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mSelected = null;
        mDetector.onTouchEvent(e);
        return mSelected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (mSelected == null) return;
        View v = mSelected.itemView;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            follow(v, e);
            RecyclerView.ViewHolder target = under(v.getX() + v.getWidth() / 2f, v.getY() + v.getHeight() / 2f, v);
            if (target != null && mCallback.onMove(recyclerView, mSelected, target)) follow(v, e);
        } else if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            v.animate().translationX(0).translationY(0).translationZ(0).start();
            mSelected = null;
        }
    }

    private void follow(View v, MotionEvent e) {
        v.animate().cancel();
        v.setTranslationX(mStartLeft + e.getX() - mDownX - v.getLeft());
        v.setTranslationY(mStartTop + e.getY() - mDownY - v.getTop());
    }

    private RecyclerView.ViewHolder under(float x, float y, View self) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View c = mRecyclerView.getChildAt(i);
            if (c != self && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                RecyclerView.ViewHolder h = mRecyclerView.getChildViewHolder(c);
                if (h != null) return h;
            }
        }
        return null;
    }

    public abstract static class Callback {
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** Directions allowed for one action state, packed as getMovementFlags returns them. */
        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }
    }
}
