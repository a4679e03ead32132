/*
 * Wraps one inflated row and registers itself as the click and long-click handler of the row's
 * root view. It forwards those events, with the current adapter position, to the item listeners it
 * was given. It also creates the ItemViewHolder helper that the adapter configures and passes to
 * convert.
 */
package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerViewHolder
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


    protected Context context;
    protected RecyclerView recyclerView;
    protected ItemViewHolder viewHelper;
    protected ItemClickListener clickListener;
    protected ItemLongClickListener longClickListener;

    public BGARecyclerViewHolder(RecyclerView recyclerView, View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        super(itemView);
        this.recyclerView = recyclerView;
        this.context = this.recyclerView.getContext();
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        // The helper is created here after the handlers are set and is linked back to this holder
        // through bindHolder.
        viewHelper = new ItemViewHolder(this.recyclerView, itemView);
        viewHelper.bindHolder(this);
    }

    public ItemViewHolder getViewHelper() {
        return viewHelper;
    }

    @Override
    public void onClick(View view) {
        // The handler is registered only on itemView, so the id check matches that view.
        // getAdapterPosition can give -1 while the row is being removed, and that -1 is passed on
        // to the listener.
        if (view.getId() == itemView.getId() && clickListener != null) {
            clickListener.onItemClick(recyclerView, view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == itemView.getId() && longClickListener != null) {
            return longClickListener.onItemLongClick(recyclerView, view, getAdapterPosition());
        }
        // Returns false when there is no listener, so the long click is not consumed.
        return false;
    }
}
