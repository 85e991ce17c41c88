// Stands in for the support library's RecyclerView (not served): binds the visible positions through its
// adapter, recycles rows, scrolls, and animates the changes the adapter reports.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the adapter's rows laid out along one axis in lines of span-count rows, binding only the
 * positions that the scroll offset shows and recycling the rest through a pool. An adapter
 * notification shifts the bound rows' positions, then fill lays the lines out again and hands
 * added, changed, moved and removed rows to the item animator. Unlike the support library, every
 * line takes the size measured for position 0. The layout manager here only supplies orientation
 * and span count, and this class places the rows itself.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int CHANGED_ALL = 0, INSERTED = 1, REMOVED = 2, MOVED = 3, CHANGED = 4;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mAnimator;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> mTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveTouch;
    private List<ViewHolder> mShown = new ArrayList<>();
    private final List<ViewHolder> mPool = new ArrayList<>(), mLeaving = new ArrayList<>();
    // Scroll offset along the layout's axis, in pixels; rows of one line are mLineSize apart.
    private int mScroll, mLineSize, mPending = NO_POSITION, mAdded = NO_POSITION;
    private boolean mFixedSize, mAnimate, mDragging;
    private float mLastX, mLastY, mDownX, mDownY;
    private final int mSlop;
    /**
     * Each adapter change arrives through this one callback with a kind code and a single
     * position. The support library's observer instead has separate methods, such as
     * onItemRangeInserted and onItemRangeRemoved, that take item counts.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged(int kind, int position, int to) {
            itemsChanged(kind, position, to);
        }
    };

    public RecyclerView(Context context) {
        super(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        removeAllViews();
        mShown.clear();
        mPool.clear();
        mLeaving.clear();
        mAdapter = adapter;
        mScroll = mLineSize = 0;
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator animator) {
        mAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mAnimator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mTouchListeners.add(listener);
    }

    /** With a fixed size, adapter changes relayout the rows without asking the parent to measure again. */
    public void setHasFixedSize(boolean fixed) {
        mFixedSize = fixed;
    }

    /** Makes the position the first one shown, as far as the list can scroll. */
    public void scrollToPosition(int position) {
        mPending = position;
        if (isLaidOut()) fill();
        else requestLayout();
    }

    @Override
    public void scrollBy(int x, int y) {
        mScroll += vertical() ? y : x;
        fill();
    }

    public View findChildViewUnder(float x, float y) {
        for (ViewHolder h : mShown) {
            View v = h.itemView;
            if (x >= v.getX() && x < v.getX() + v.getWidth() && y >= v.getY() && y < v.getY() + v.getHeight()) return v;
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : mShown) if (h.itemView == child) return h;
        return null;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return vertical() ? mScroll : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return vertical() ? getHeight() : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        if (!vertical() || mAdapter == null) return 0;
        int span = mLayout.getSpanCount();
        return (mAdapter.getItemCount() + span - 1) / span * mLineSize;
    }

    private boolean vertical() {
        return mLayout == null || mLayout.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private void itemsChanged(int kind, int p, int to) {
        for (ViewHolder h : new ArrayList<>(mShown)) {
            int q = h.mPosition;
            if (kind == CHANGED_ALL) h.mInvalid = true;
            else if (kind == INSERTED && q >= p) h.mPosition++;
            else if (kind == REMOVED && q == p) {
                mShown.remove(h);
                h.mPosition = NO_POSITION;
                if (mAnimator != null && isLaidOut()) {
                    mLeaving.add(h);
                    mAnimator.animateRemove(h);
                } else recycle(h);
            } else if (kind == REMOVED && q > p) h.mPosition--;
            else if (kind == MOVED && q == p) h.mPosition = to;
            else if (kind == MOVED && p < to && q > p && q <= to) h.mPosition--;
            else if (kind == MOVED && p > to && q >= to && q < p) h.mPosition++;
            else if (kind == CHANGED && q == p) h.mInvalid = h.mChanged = true;
        }
        if (!mFixedSize) requestLayout();
        if (!isLaidOut()) return;
        mAnimate = kind != CHANGED_ALL;
        mAdded = kind == INSERTED ? p : NO_POSITION;
        fill();
        mAnimate = false;
    }

    void removeFinished(ViewHolder h) {
        if (mLeaving.remove(h)) {
            recycle(h);
            invalidate();
        }
    }

    private void recycle(ViewHolder h) {
        View v = h.itemView;
        v.animate().cancel();
        ItemAnimator.rest(v);
        removeViewInLayout(v);
        h.mPosition = NO_POSITION;
        mPool.add(h);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fill();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /** Lays out the lines that the scroll offset shows, reusing the rows already bound to their positions. */
    private void fill() {
        if (mLayout == null || mAdapter == null) return;
        boolean vertical = vertical();
        int span = mLayout.getSpanCount(), count = mAdapter.getItemCount();
        int extent = vertical ? getHeight() : getWidth(), across = (vertical ? getWidth() : getHeight()) / span;
        HashMap<Integer, ViewHolder> scrap = new HashMap<>();
        for (ViewHolder h : mShown) {
            scrap.put(h.mPosition, h);
            h.mOldLeft = h.itemView.getLeft();
            h.mOldTop = h.itemView.getTop();
        }
        List<ViewHolder> shown = new ArrayList<>();
        if (count == 0) mLineSize = 0;
        else if (mLineSize == 0) {
            // The line size is taken from position 0 alone and measured once, until the adapter is
            // replaced or becomes empty. The support library measures every row, so rows of other
            // sizes overlap or leave gaps here.
            ViewHolder h = take(scrap.remove(0), 0);
            mLineSize = measure(h, vertical, span, across, extent);
            scrap.put(0, h);
        }
        int lines = (count + span - 1) / span, before = mScroll;
        if (mPending != NO_POSITION && mLineSize > 0) {
            mScroll = mPending / span * mLineSize;
            mPending = NO_POSITION;
        }
        mScroll = Math.max(0, Math.min(mScroll, lines * mLineSize - extent));
        int start = mLineSize == 0 ? 0 : mScroll / mLineSize * span;
        int end = mLineSize == 0 ? count : Math.min(count, ((mScroll + extent - 1) / mLineSize + 1) * span);
        scrap.values().removeIf(h -> {
            boolean out = h.mPosition < start || h.mPosition >= end;
            if (out) recycle(h);
            return out;
        });
        for (int p = start; p < end; p++) {
            ViewHolder h = scrap.remove(p);
            boolean kept = h != null;
            h = take(h, p);
            measure(h, vertical, span, across, extent);
            View v = h.itemView;
            int main = p / span * mLineSize - mScroll, cross = p % span * across;
            int x = (vertical ? cross : main) + h.mInsets.left, y = (vertical ? main : cross) + h.mInsets.top;
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
            shown.add(h);
            if (mAnimate && mAnimator != null) {
                if (p == mAdded) mAnimator.animateAdd(h);
                else if (h.mChanged) mAnimator.animateChange(h);
                else if (kept && (h.mOldLeft != x || h.mOldTop != y)) mAnimator.animateMove(h, h.mOldLeft - x, h.mOldTop - y);
            }
            h.mChanged = false;
        }
        for (ViewHolder h : scrap.values()) recycle(h);
        mShown = shown;
        if (mScroll != before) {
            for (OnScrollListener l : new ArrayList<>(mScrollListeners))
                l.onScrolled(this, vertical ? 0 : mScroll - before, vertical ? mScroll - before : 0);
        }
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private ViewHolder take(ViewHolder h, int position) {
        // The view type is always 0 here: the stub Adapter has no getItemViewType, so all rows
        // share one pool. The support library keeps a separate pool for each view type.
        if (h == null) h = mPool.isEmpty() ? mAdapter.onCreateViewHolder(this, 0) : mPool.remove(mPool.size() - 1);
        h.mOwner = this;
        if (h.mPosition != position || h.mInvalid) {
            h.mPosition = position;
            h.mInvalid = false;
            mAdapter.onBindViewHolder(h, position);
        }
        View v = h.itemView;
        if (v.getParent() != this) {
            LayoutParams lp = v.getLayoutParams();
            addViewInLayout(v, -1, lp == null ? generateDefaultLayoutParams() : lp, true);
        }
        return h;
    }

    /** Measures a row with the space its line gives it; returns its size along the axis, decorations included. */
    private int measure(ViewHolder h, boolean vertical, int span, int across, int extent) {
        View v = h.itemView;
        LayoutParams lp = v.getLayoutParams();
        Rect r = h.mInsets, t = new Rect();
        r.setEmpty();
        for (ItemDecoration d : mDecorations) {
            t.setEmpty();
            d.getItemOffsets(t, v, this);
            r.set(r.left + t.left, r.top + t.top, r.right + t.right, r.bottom + t.bottom);
        }
        int crossPad = vertical ? r.left + r.right : r.top + r.bottom, mainPad = vertical ? r.top + r.bottom : r.left + r.right;
        int crossSpec = spec(span > 1 ? LayoutParams.MATCH_PARENT : vertical ? lp.width : lp.height, across - crossPad, false);
        int mainSpec = spec(vertical ? lp.height : lp.width, extent - mainPad, true);
        if (vertical) v.measure(crossSpec, mainSpec);
        else v.measure(mainSpec, crossSpec);
        return (vertical ? v.getMeasuredHeight() : v.getMeasuredWidth()) + mainPad;
    }

    private static int spec(int size, int available, boolean scrolls) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(Math.max(0, available), scrolls ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration d : mDecorations) d.onDraw(canvas, this);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mActiveTouch = null;
        for (OnItemTouchListener l : mTouchListeners) {
            if (l.onInterceptTouchEvent(this, e)) {
                mActiveTouch = l;
                return true;
            }
        }
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mActiveTouch != null) mActiveTouch.onTouchEvent(this, e);
        else drag(e);
        return true;
    }

    /** A finger moved past the touch slop along the axis scrolls the list. */
    private boolean drag(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = x;
            mDownY = y;
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!mDragging && Math.abs(vertical() ? y - mDownY : x - mDownX) > mSlop) mDragging = true;
            // Scrolling only follows the finger; on release the list stops. The support library
            // instead flings, continuing the scroll with the finger's velocity.
            if (mDragging) scrollBy((int) (mLastX - x), (int) (mLastY - y));
        } else mDragging = false;
        mLastX = x;
        mLastY = y;
        return mDragging;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        private void notify(int kind, int position, int to) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged(kind, position, to);
        }

        public final void notifyDataSetChanged() {
            notify(CHANGED_ALL, 0, 0);
        }

        public final void notifyItemInserted(int position) {
            notify(INSERTED, position, 0);
        }

        public final void notifyItemRemoved(int position) {
            notify(REMOVED, position, 0);
        }

        public final void notifyItemMoved(int from, int to) {
            notify(MOVED, from, to);
        }

        public final void notifyItemChanged(int position) {
            notify(CHANGED, position, 0);
        }
    }

    /** Told of each change an adapter reports: kind is one of CHANGED_ALL, INSERTED, REMOVED, MOVED, CHANGED. */
    public abstract static class AdapterDataObserver {
        public abstract void onChanged(int kind, int position, int to);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION, mOldLeft, mOldTop;
        boolean mInvalid, mChanged;
        final Rect mInsets = new Rect();
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The row's position in the adapter now, or NO_POSITION once it has been removed. */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    /** Gives the orientation and the number of rows side by side. */
    public abstract static class LayoutManager {
        public abstract int getOrientation();

        public int getSpanCount() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);

        public abstract void onDraw(Canvas canvas, RecyclerView parent);
    }

    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }

    /**
     * Animates rows that are added, removed, changed or moved. A subclass says how a row looks before it
     * comes in (hide); it then comes in to its resting state, and a removed row leaves to that same look.
     */
    public abstract static class ItemAnimator {
        private long mAdd = 120, mRemove = 120, mChange = 250, mMove = 250;
        protected Interpolator mInterpolator;

        protected abstract void hide(View v);

        public long getAddDuration() { return mAdd; }

        public void setAddDuration(long duration) { mAdd = duration; }

        public long getRemoveDuration() { return mRemove; }

        public void setRemoveDuration(long duration) { mRemove = duration; }

        public long getChangeDuration() { return mChange; }

        public void setChangeDuration(long duration) { mChange = duration; }

        public long getMoveDuration() { return mMove; }

        public void animateAdd(ViewHolder h) {
            enter(h.itemView, mAdd);
        }

        public void animateChange(ViewHolder h) {
            enter(h.itemView, mChange);
        }

        public void animateRemove(final ViewHolder h) {
            final View v = h.itemView;
            v.animate().cancel();
            hide(v);
            float a = v.getAlpha(), x = v.getTranslationX(), y = v.getTranslationY(), sx = v.getScaleX(), sy = v.getScaleY(),
                    rx = v.getRotationX(), ry = v.getRotationY();
            rest(v);
            animator(v, mRemove).alpha(a).translationX(x).translationY(y).scaleX(sx).scaleY(sy).rotationX(rx).rotationY(ry)
                    .withEndAction(() -> h.mOwner.removeFinished(h)).start();
        }

        public void animateMove(ViewHolder h, int dx, int dy) {
            View v = h.itemView;
            v.setTranslationX(v.getTranslationX() + dx);
            v.setTranslationY(v.getTranslationY() + dy);
            v.animate().translationX(0).translationY(0).setDuration(mMove).start();
        }

        private void enter(View v, long duration) {
            v.animate().cancel();
            hide(v);
            animator(v, duration).alpha(1).translationX(0).translationY(0).scaleX(1).scaleY(1).rotationX(0).rotationY(0).start();
        }

        private ViewPropertyAnimator animator(View v, long duration) {
            ViewPropertyAnimator a = v.animate().setDuration(duration);
            return mInterpolator == null ? a : a.setInterpolator(mInterpolator);
        }

        static void rest(View v) {
            v.setAlpha(1);
            v.setTranslationX(0);
            v.setTranslationY(0);
            v.setScaleX(1);
            v.setScaleY(1);
            v.setRotationX(0);
            v.setRotationY(0);
        }
    }
}
