/*
 * Base list adapter over a caller-supplied list that leaves only getView to subclasses; a null
 * list is reported as zero rows, so the list shows as empty.
 */
package com.common.app.base.easydialog;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseEasyAdapter<T> extends BaseAdapter {

    private List<T> items = null;

    public BaseEasyAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Throws when the list is null or the position is out of range.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
