/*
 * Connects UpDateHistoryActivity's view fields to its inflated layout and releases them again. The
 * constructor looks up every id under the given root view and stores each result in the matching
 * public field, so it must run after the layout is inflated. unbind later sets those same fields
 * to null. The instance holds the activity as target until unbind, and unbind works only once.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;

public class UpDateHistoryActivity_ViewBinding implements Unbinder {
  private UpDateHistoryActivity target;

  /**
   * When only the activity is given, the search root is the window's decor view, which spans all
   * content set on that window.
   */
  public UpDateHistoryActivity_ViewBinding(UpDateHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpDateHistoryActivity_ViewBinding(UpDateHistoryActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when an id is absent, so a
    // layout that drops any of these views fails here rather than leaving a null field.
    // findRequiredViewAsType also casts to the declared class and fails on a mismatch.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRecycleView, "field 'mContentRecycleView'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before any field is touched, so a second unbind sees null and
    // throws instead of running again.
    UpDateHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree. Any code that
    // uses these fields after unbind will get null.
    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mContentRecycleView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mNscrollview = null;
    target.mSmartRefreshLayout = null;
  }
}
