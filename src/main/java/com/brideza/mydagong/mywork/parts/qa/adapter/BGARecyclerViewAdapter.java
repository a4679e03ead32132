/*
 * A generic RecyclerView adapter in which a subclass only fills in one item layout for each
 * position. onCreateViewHolder inflates layoutId into a BGARecyclerViewHolder and gives it the
 * listeners stored here. onBindViewHolder passes that holder's helper, the position and the item
 * at that position to convert. The data list is shared by getItemCount, getItem and the mutators,
 * and each mutator notifies RecyclerView after it changes the list.
 */
package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Base Adapter for RecyclerView.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter {

    /**
     * Every row inflates this one layout, because buildViewHolder ignores viewType.
     */
    protected final int layoutId;
    protected RecyclerView recyclerView;
    protected Context context;
    /**
     * Starts as an empty list. setData can replace it with the caller's own list, which is then
     * shared rather than copied.
     */
    protected List<M> data;
    /**
     * These listeners are read only when a holder is built, so a listener set after some rows
     * exist reaches only rows created later.
     */
    protected ItemClickListener itemClickListener;
    protected ChildClickListener childClickListener;
    protected ItemLongClickListener itemLongClickListener;
    protected ChildLongClickListener childLongClickListener;
    protected ChildCheckedListener childCheckedListener;

    /**
     * @param recyclerView
     *            RecyclerView
     * 
     * @param layoutId
     *            childLayout resource
     */
    public BGARecyclerViewAdapter(RecyclerView recyclerView, int layoutId) {
        this.recyclerView = recyclerView;
        // Reads the context from recyclerView, so recyclerView must not be null.
        context = this.recyclerView.getContext();
        this.layoutId = layoutId;
        data = new ArrayList<M>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because every holder comes from buildViewHolder.
        bindViewHolder((BGARecyclerViewHolder) viewHolder, position);
    }


    public BGARecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BGARecyclerViewHolder viewHolder = new BGARecyclerViewHolder(recyclerView,
                LayoutInflater.from(context).inflate(layoutId, parent, false), itemClickListener, itemLongClickListener);
        viewHolder.getViewHelper().setChildClickListener(childClickListener);
        viewHolder.getViewHelper().setChildLongClickListener(childLongClickListener);
        viewHolder.getViewHelper().setChildCheckedListener(childCheckedListener);
        // A hook called once per new holder, after its listeners are wired, for per-row setup that
        // does not depend on position.
        onViewHolderCreated(viewHolder.getViewHelper());
        return viewHolder;
    }

    protected void onViewHolderCreated(ItemViewHolder newBaseViewHolder) {
    }

    public void bindViewHolder(BGARecyclerViewHolder viewHolder, int position) {
        // getItem throws IndexOutOfBoundsException if position is not below data.size().
        convert(viewHolder.getViewHelper(), position, getItem(position));
    }

    protected abstract void convert(ItemViewHolder helper, int position, M item);


    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public M getItem(int position) {
        return data.get(position);
    }

    public List<M> getData() {
        return data;
    }

    /**
     * add new data
     *
     * @param newList
     */
    public void addData(List<M> newList) {
        // A null list is ignored and no notify is sent. For example, with 3 items and a 2-item
        // list, the items are inserted at 3 and notifyItemRangeInserted(3, 2) is sent.
        if (newList != null) {
            int start = data.size();
            data.addAll(start, newList);
            notifyItemRangeInserted(start, newList.size());
        }
    }

    /**
     * set new data
     *
     * @param datas
     */
    public void setData(List<M> datas) {
        if (datas != null) {
            // Keeps the caller's list itself, so later outside edits change the adapter's data
            // without any notify.
            data = datas;
        } else {
            // On null, the current list is emptied in place; if that list came from an earlier
            // setData, the caller's list is emptied too.
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();

    }
}
