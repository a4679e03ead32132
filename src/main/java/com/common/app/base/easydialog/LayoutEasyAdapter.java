/*
 * Adapter whose rows are all inflated from one layout id; recycled rows reuse a ViewHolder2 stored
 * in the view's tag, so subclasses only fill in bindView.
 */
package com.common.app.base.easydialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Layout适配器：每个条目使用同一个布局
 */
public abstract class LayoutEasyAdapter<T> extends BaseEasyAdapter<T> {

    private int layoutId;

    public LayoutEasyAdapter(List<T> items, final int layoutId) {
        super(items);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        if (convertView == null) {
            // attachToRoot is false so the parent's layout params apply while the list itself adds
            // the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder2(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Recycled rows were built by the branch above, so their tag holds a ViewHolder2 with
            // its cached lookups.
            viewHolder = (ViewHolder2) convertView.getTag();
        }
        bindView(convertView, position, viewHolder);
        return convertView;
    }

    protected abstract void bindView(View convertView, int position, ViewHolder2 viewHolder);

}
