package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * The views of one row, looked up once (BGAViewHolderHelper's lookup and setters), and the
 * children whose taps, long presses and checks reach the adapter's listeners with the row's
 * position.
 */
public class ItemViewHolder extends BGAViewHolderHelper implements View.OnLongClickListener,
        CompoundButton.OnCheckedChangeListener {
    private final ViewGroup parent;
    private BGARecyclerViewHolder holder;
    private ChildClickListener childClickListener;
    private ChildLongClickListener childLongClickListener;
    private ChildCheckedListener childCheckedListener;

    public ItemViewHolder(ViewGroup parent, View convertView) {
        super(parent, convertView);
        this.parent = parent;
    }

    public void bindHolder(BGARecyclerViewHolder holder) {
        this.holder = holder;
    }

    public void setChildClickListener(ChildClickListener listener) {
        childClickListener = listener;
    }

    public void setChildLongClickListener(ChildLongClickListener listener) {
        childLongClickListener = listener;
    }

    public void setChildCheckedListener(ChildCheckedListener listener) {
        childCheckedListener = listener;
    }

    /** Taps on this child reach the ChildClickListener. */
    public void addChildClickId(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    /** Long presses on this child reach the ChildLongClickListener. */
    public void addChildLongClickId(int viewId) {
        getView(viewId).setOnLongClickListener(this);
    }

    /** State changes of this compound button reach the ChildCheckedListener. */
    public void addChildCheckedId(int viewId) {
        ((CompoundButton) getView(viewId)).setOnCheckedChangeListener(this);
    }

    private int position() {
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    @Override
    public void onClick(View v) {
        if (childClickListener != null) {
            childClickListener.onChildClick(parent, v, position());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return childLongClickListener != null && childLongClickListener.onChildLongClick(parent, v, position());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (childCheckedListener != null) {
            childCheckedListener.onChildCheckedChanged(parent, buttonView, position(), isChecked);
        }
    }
}
