/*
 * Connects MoreCommentActivity's annotated fields to views in its layout. The constructor looks up
 * each id under the given source view and assigns it, and unbind clears the fields again.
 * Utils.findRequiredView throws when an id is absent, and the typed variant also casts the view to
 * the field's type.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;

public class MoreCommentActivity_ViewBinding<T extends MoreCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception message when a lookup fails.
    target.common_swiperrefresh = Utils.findRequiredViewAsType(source, R.id.common_swiperrefresh, "field 'common_swiperrefresh'", SwipeRefreshLayout.class);
    target.hao_recycleview = Utils.findRequiredViewAsType(source, R.id.hao_recycleview, "field 'hao_recycleview'", HaoRecyclerView.class);
    target.activity_more_comment_root = Utils.findRequiredView(source, R.id.activity_more_comment_root, "field 'activity_more_comment_root'");
    target.common_loading = Utils.findRequiredView(source, R.id.common_loading, "field 'common_loading'");
    target.common_message = Utils.findRequiredView(source, R.id.common_message, "field 'common_message'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_swiperrefresh = null;
    target.hao_recycleview = null;
    target.activity_more_comment_root = null;
    target.common_loading = null;
    target.common_message = null;

    this.target = null;
  }
}
