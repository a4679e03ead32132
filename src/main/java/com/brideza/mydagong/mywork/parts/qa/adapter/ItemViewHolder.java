package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row, looked up once, and the children whose taps, long presses and checks
 * reach the adapter's listeners with the row's position.
 */
public class ItemViewHolder implements View.OnClickListener, View.OnLongClickListener,
        CompoundButton.OnCheckedChangeListener {
    private final SparseArray<View> views = new SparseArray<>();
    private final ViewGroup parent;
    private final View convertView;
    private BGARecyclerViewHolder holder;
    private ChildClickListener childClickListener;
    private ChildLongClickListener childLongClickListener;
    private ChildCheckedListener childCheckedListener;

    public ItemViewHolder(ViewGroup parent, View convertView) {
        this.parent = parent;
        this.convertView = convertView;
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

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ItemViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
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
