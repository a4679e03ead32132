/*
 * Connects SearchActivity to its layout through ButterKnife helpers. The constructor looks up each
 * required view by id, assigns it to the activity's field with a type check, and routes taps on
 * the delete-all, search and back views to the activity's onViewClick. unbind reverses this in one
 * step, clearing the fields and removing the three click listeners, and it may run only once per
 * binding.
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

import com.common.app.base.widget.tag.TagCloudLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.EditTextClearView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SearchActivity boundActivity;

  /**
   * Click-bound views are kept only so that unbind can detach their listeners.
   */
  private View deleteAllView;

  private View searchActionView;

  private View cancelActionView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    boundActivity = target;
    target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.search_edit_view, "field 'mSearchEditView'", EditTextClearView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mHotFactoryTagView = Utils.findRequiredViewAsType(source, R.id.hot_search_factory_tag, "field 'mHotFactoryTagView'", TagCloudLayout.class);
    target.mHotLocTagView = Utils.findRequiredViewAsType(source, R.id.hot_search_loc_tag, "field 'mHotLocTagView'", TagCloudLayout.class);
    target.mNearIntermediaryTagView = Utils.findRequiredViewAsType(source, R.id.hot_search_near_industry_tag, "field 'mNearIntermediaryTagView'", TagCloudLayout.class);
    // The lookup and the cast are split because this view gets both a field and a click handler.
    // The description string names both, for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.delete_all_imageview, "field 'mDeleteAllImageView' and method 'onViewClick'");
    target.mDeleteAllImageView = Utils.castView(view, R.id.delete_all_imageview, "field 'mDeleteAllImageView'", ImageView.class);
    deleteAllView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely. All three views
    // share onViewClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSearchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recyclerview, "field 'mSearchHistoryRecyclerView'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'mListView'", ListView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressStateLayout.class);
    target.mNoSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'mNoSearchLayout'", LinearLayout.class);
    // The search and back views have no activity field; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.title_search_imageview, "method 'onViewClick'");
    searchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClick'");
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = boundActivity;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.mSearchEditView = null;
    target.mCommonToolbar = null;
    target.mHotFactoryTagView = null;
    target.mHotLocTagView = null;
    target.mNearIntermediaryTagView = null;
    target.mDeleteAllImageView = null;
    target.mSearchHistoryRecyclerView = null;
    target.mListView = null;
    target.mProgressView = null;
    target.mNoSearchLayout = null;

    // Removing the listeners stops the views from holding callbacks that reach the activity after
    // unbinding.
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
    searchActionView.setOnClickListener(null);
    searchActionView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
