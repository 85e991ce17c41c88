// Stands in for the missing base of the entry-animation adapters: wraps an adapter one to one (passing on its
// changes) and animates each row as it is bound, only the first time a position shows when firstOnly is set.
package info.androidhive.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mAdapter;
    private int mDuration = 300, mLastPosition = -1;
    private boolean mFirstOnly = true;
    protected View mRecyclerView;

    public AnimationAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged(int kind, int position, int to) {
                if (kind == RecyclerView.CHANGED_ALL) notifyDataSetChanged();
                else if (kind == RecyclerView.INSERTED) notifyItemInserted(position);
                else if (kind == RecyclerView.REMOVED) notifyItemRemoved(position);
                else if (kind == RecyclerView.MOVED) notifyItemMoved(position, to);
                else notifyItemChanged(position);
            }
        });
    }

    /** How a row looks when its entry animation starts. */
    protected abstract void hide(View v);

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = parent;
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        View v = holder.itemView;
        v.animate().cancel();
        if (!mFirstOnly || position > mLastPosition) {
            hide(v);
            mLastPosition = position;
        }
        v.animate().alpha(1).translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(mDuration).start();
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }
}
