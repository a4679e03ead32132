/*
 * Caches the child views of one row by id, so repeated binds of a recycled row skip findViewById.
 */
package com.common.app.base.easydialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder2 {

    private View itemView = null;
    private SparseArray<View> views = null;

    public ViewHolder2(View itemView) {
        this.itemView = itemView;
        this.views = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException at the caller;
     * an id that is not found stores null and is searched again on the next call.
     */
    public <E extends View> E findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (E) view;
    }

    public TextView findTextView(int id) {
        return findView(id);
    }

}
