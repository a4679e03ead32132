/*
 * Keeps its own copy of the tag strings and serves them by position. getView reuses a given view
 * or inflates layoutRes, then fills the TextView it finds. TagCloudLayout asks for fresh views and
 * rebuilds whenever setTags notifies observers.
 */
package com.common.app.base.widget.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags as text labels: each tag inflates the given layout, whose root (or first TextView child)
 * shows the text.
 */
public class TagCloudAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutRes;
    /**
     * Holds its own list, so later changes to the caller's list are not seen until setTags is
     * called.
     */
    private final List<String> tags = new ArrayList<>();

    public TagCloudAdapter(Context context, List<String> tags, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }

    /** Replaces the tags; null clears them. */
    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public String getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change meaning after setTags.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // A root that is itself a TextView is used directly; otherwise the first TextView found in
        // depth-first order is used, and if there is none the view is returned unfilled.
        TextView text = view instanceof TextView ? (TextView) view : findText(view);
        if (text != null) {
            text.setText(tags.get(position));
        }
        return view;
    }

    /**
     * Depth-first: a child group is searched completely before its later siblings.
     */
    private static TextView findText(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = group.getChildAt(i) instanceof TextView ? (TextView) group.getChildAt(i)
                        : findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
