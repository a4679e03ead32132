/*
 * Connects SearchActivityForDetail's view fields and its onViewClick handler to views found under
 * a source view, in the form ButterKnife's generated bindings use. The constructor looks up each
 * required view by id, casts it to its field's type, and attaches debounced click listeners to
 * three views that forward to onViewClick. unbind reverses this: it nulls the fields and detaches
 * those listeners, and it may run only once.
 */
package com.brideza.mydagong.mywork.function.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.widget.tag.TagCloudLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.EditTextClearView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class SearchActivityForDetail_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null value as its only-once guard.
     */
    private SearchActivityForDetail target;

    /**
     * These view references are kept so unbind can detach their click listeners.
     */
    private View viewDeleteAll;
    private View viewSearch;
    private View viewBack;

    @UiThread
    public SearchActivityForDetail_ViewBinding(final SearchActivityForDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditView'", EditTextClearView.class);
        target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mCommonToolbar'", Toolbar.class);
        target.mHotFactoryTagView = Utils.findRequiredViewAsType(source, R.id.const_tags, "field 'mHotFactoryTagView'", TagCloudLayout.class);
        target.mHotLocTagView = Utils.findRequiredViewAsType(source, R.id.const_hot_tag2, "field 'mHotLocTagView'", TagCloudLayout.class);
        target.mNearIntermediaryTagView = Utils.findRequiredViewAsType(source, R.id.const_tags3, "field 'mNearIntermediaryTagView'", TagCloudLayout.class);
        // The delete-all icon serves as both a field and a click target, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.imv_delete_all, "field 'mDeleteAllImageView' and method 'onViewClick'");
        target.mDeleteAllImageView = Utils.castView(view, R.id.imv_delete_all, "field 'mDeleteAllImageView'", ImageView.class);
        viewDeleteAll = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mSearchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mSearchHistoryRecyclerView'", RecyclerView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressStateLayout.class);
        target.mNoSearchLayout = Utils.findRequiredViewAsType(source, R.id.const_layout, "field 'mNoSearchLayout'", LinearLayout.class);
        // The search button and back icon are bound only for clicks and have no fields.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_back, "method 'onViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivityForDetail target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The guard is cleared before the fields are nulled, so the local copy is used below.
        this.target = null;

        target.mSearchEditView = null;
        target.mCommonToolbar = null;
        target.mHotFactoryTagView = null;
        target.mHotLocTagView = null;
        target.mNearIntermediaryTagView = null;
        target.mDeleteAllImageView = null;
        target.mSearchHistoryRecyclerView = null;
        target.mListView = null;
        target.mSpView = null;
        target.mProgressView = null;
        target.mNoSearchLayout = null;

        // Detaching the listeners drops the views' references to the activity through the
        // forwarding closures.
        viewDeleteAll.setOnClickListener(null);
        viewDeleteAll = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}
