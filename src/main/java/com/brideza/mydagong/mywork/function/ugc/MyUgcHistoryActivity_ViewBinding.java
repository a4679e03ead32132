/*
 * Binds the five @BindView fields of MyUgcHistoryActivity to views found under a source view, and
 * sets them back to null on unbind.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.app.base.commonwidget.SpringView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

public class MyUgcHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private MyUgcHistoryActivity target;

  @UiThread
  public MyUgcHistoryActivity_ViewBinding(MyUgcHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_md_title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.error_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mProgressView'", ProgressStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUgcHistoryActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so this binding no longer refers to the activity.
    this.target = null;

    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mRecyclerView = null;
    target.mSpView = null;
    target.mProgressView = null;
  }
}
