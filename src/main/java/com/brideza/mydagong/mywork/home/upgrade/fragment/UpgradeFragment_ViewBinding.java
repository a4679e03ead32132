/*
 * Wires the fragment's view fields to views in an inflated layout by id and clears them again. The
 * constructor looks up each id under source with the ButterKnife Utils helpers, which fail when a
 * view is missing or has the wrong type, naming the field in the message. unbind nulls all eight
 * fields and the stored target.
 */
package com.brideza.mydagong.mywork.home.upgrade.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;

public class UpgradeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that marks the binding as cleared.
   */
  private UpgradeFragment target;

  public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
    this.target = target;

    // This field is typed as plain View, so no type check is needed here.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRecycleView, "field 'mContentRecycleView'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mNamelistRefreshLayout = Utils.findRequiredViewAsType(source, R.id.namelistRefreshLayout, "field 'mNamelistRefreshLayout'", SmartRefreshLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpgradeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mTvTitle = null;
    target.mContentRecycleView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mNscrollview = null;
    target.mNamelistRefreshLayout = null;
    target.mRlMain = null;
  }
}
