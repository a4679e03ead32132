/*
 * Binds the fragment's two lists and save button from its inflated view, failing at once if an id
 * is missing or has the wrong type. Save clicks are routed through a debouncing listener to
 * onBindClick. unbind clears those fields and the click listener; because target is nulled first,
 * a second call throws.
 */
package com.brideza.mydagong.mywork.home.work.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class FilterFragment_ViewBinding implements Unbinder {
    private FilterFragment target;

    private View viewTvSave;

    public FilterFragment_ViewBinding(final FilterFragment target, View source) {
        this.target = target;

        target.mRecyclerviewPrimary = Utils.findRequiredViewAsType(source, R.id.recyclerview_primary, "field 'mRecyclerviewPrimary'", RecyclerView.class);
        target.mRecyclerviewSecondary = Utils.findRequiredViewAsType(source, R.id.recyclerview_secondary, "field 'mRecyclerviewSecondary'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onBindClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        viewTvSave = view;
        // DebouncingOnClickListener drops repeat taps in quick succession, so one press posts one
        // save event and finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerviewPrimary = null;
        target.mRecyclerviewSecondary = null;
        target.mTvSave = null;

        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
