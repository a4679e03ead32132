package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's view holder, under the shrunk names the tree
 * calls: a(id) finds a view, a(id, text) sets its text, a(id, visible) shows it or makes it
 * invisible.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public <T extends View> T a(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder a(int viewId, CharSequence value) {
        setText(viewId, value);
        return this;
    }

    public BaseViewHolder a(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }
}
