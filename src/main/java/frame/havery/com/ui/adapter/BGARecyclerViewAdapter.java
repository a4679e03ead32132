/*
 * Backs a RecyclerView with a list of models shown through one row layout. onCreateViewHolder
 * inflates a row and builds a BGARecyclerViewHolder with the row click and long-click listeners
 * held at that moment. It also wires child taps through a wrapper that reports the holder's
 * current adapter position, and onBindViewHolder then hands the model to the subclass's fillData.
 * Set the row listeners before the list creates its rows, because holders made earlier keep the
 * listeners they were built with. Appends and single removals use item-level notifications, while
 * replacing or clearing the list redraws everything.
 */
package frame.havery.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of one row layout, filled by fillData; the children a subclass
 * registers in setItemChildListener report their taps to the BGAOnItemChildClickListener.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {
    protected final int mItemLayoutId;
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected List<M> mDatas = new ArrayList<>();
    protected BGAOnItemChildClickListener mOnItemChildClickListener;
    protected BGAOnRVItemClickListener mOnRVItemClickListener;
    protected BGAOnRVItemLongClickListener mOnRVItemLongClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        // The list's own context inflates the rows, so they take the list's theme.
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BGARecyclerViewHolder holder = new BGARecyclerViewHolder(mRecyclerView,
                LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false),
                mOnRVItemClickListener, mOnRVItemLongClickListener);
        holder.getViewHolderHelper().setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup p, android.view.View childView, int position) {
                // The position is read at tap time rather than taken from the last bind, so a row
                // shifted by inserts or removals reports where it now is; NO_POSITION, while a row
                // is being removed or a layout is pending, drops the tap.
                if (mOnItemChildClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemChildClickListener.onItemChildClick(p, childView, holder.getAdapterPosition());
                }
            }
        });
        // Runs once per created holder; subclasses register clickable children here, not in
        // fillData, which runs on every bind.
        setItemChildListener(holder.getViewHolderHelper());
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        // This is the position as of this bind and goes stale when item-level inserts or removals
        // shift the row without rebinding it; the tap paths read getAdapterPosition instead.
        holder.getViewHolderHelper().setPosition(position);
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Registers the children whose taps reach the BGAOnItemChildClickListener. */
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    protected abstract void fillData(BGAViewHolderHelper viewHolderHelper, int position, M model);

    public M getItem(int position) {
        return mDatas.get(position);
    }

    public List<M> getDatas() {
        return mDatas;
    }

    /**
     * Same live list as getDatas; edits made to it directly need a notify call from the caller.
     */
    public List<M> getData() {
        return mDatas;
    }

    /** Replaces the rows; null empties the list. */
    public void setDatas(List<M> datas) {
        // Stores the caller's list itself rather than a copy.
        mDatas = datas != null ? datas : new ArrayList<M>();
        notifyDataSetChanged();
    }

    public void setData(List<M> datas) {
        setDatas(datas);
    }

    /** Adds rows at the end. */
    public void addMoreDatas(List<M> datas) {
        if (datas != null) {
            // Example: with 10 rows and 3 added, this calls notifyItemRangeInserted(10, 3), so
            // only rows 10 to 12 are bound and the earlier rows keep their views.
            int start = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void addData(List<M> datas) {
        addMoreDatas(datas);
    }

    public void removeItem(int position) {
        mDatas.remove(position);
        // Rows after the removed one move up by one without a rebind; an out-of-range position
        // throws before any notification.
        notifyItemRemoved(position);
    }

    public void clear() {
        mDatas.clear();
        // Empties the list in place, so a list earlier handed to setDatas is emptied for its owner
        // too.
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        mOnRVItemLongClickListener = listener;
    }
}
