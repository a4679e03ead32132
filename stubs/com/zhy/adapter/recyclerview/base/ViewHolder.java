// Stand-in for the base-rvadapter library (com.zhy:base-rvadapter, not served): a row's view
// holder with the lookups and setters its callers use, including the obfuscated short names
// (a/b/c) that some callers were written against.
package com.zhy.adapter.recyclerview.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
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

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Short name of getView. */
    public <T extends View> T a(int viewId) {
        return getView(viewId);
    }

    /** Short name of setText. */
    public ViewHolder a(int viewId, String text) {
        return setText(viewId, text);
    }

    /** Short name of setVisible. */
    public ViewHolder a(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    /** Short name used both for an image resource (on an ImageView) and a text colour. */
    public ViewHolder a(int viewId, int value) {
        return getView(viewId) instanceof ImageView ? setImageResource(viewId, value) : setTextColor(viewId, value);
    }

    /** Short name of setBackgroundRes (0 clears the background). */
    public ViewHolder b(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** Short name of setTextColor. */
    public ViewHolder c(int viewId, int textColor) {
        return setTextColor(viewId, textColor);
    }
}
