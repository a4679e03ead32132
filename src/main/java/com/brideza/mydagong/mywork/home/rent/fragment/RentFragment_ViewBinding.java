/*
 * Wires RentFragment's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each id under source and writes the result into target. unbind nulls the
 * same fields so the fragment no longer holds those views, and it may be called only once per
 * binding.
 */
package com.brideza.mydagong.mywork.home.rent.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;

public class RentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that rejects a second
   * unbind.
   */
  private RentFragment target;

  @UiThread
  public RentFragment_ViewBinding(RentFragment target, View source) {
    this.target = target;

    // Plain View lookup with no cast; findRequiredView throws IllegalStateException naming the
    // field if the id is absent under source.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // Each AsType lookup also casts to the given class and fails with the field description if the
    // view is missing or of another type, so a mismatched layout breaks at construction rather
    // than later.
    target.mTvChoiseAddr = Utils.findRequiredViewAsType(source, R.id.tv_choise_addr, "field 'mTvChoiseAddr'", TextView.class);
    target.mLlChoiseAddr = Utils.findRequiredViewAsType(source, R.id.ll_choise_addr, "field 'mLlChoiseAddr'", LinearLayout.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'mImgSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mClearEdit = Utils.findRequiredViewAsType(source, R.id.clearEdit, "field 'mClearEdit'", ImageView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'mRlSearch'", RelativeLayout.class);
    target.mBtSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'mBtSearch'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentFragment target = this.target;
    // A second call fails fast instead of silently nulling fields on an already-released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the fragment.
    this.target = null;

    target.mFakeStatusBar = null;
    target.mTvChoiseAddr = null;
    target.mLlChoiseAddr = null;
    target.mImgSearch = null;
    target.mEtSearch = null;
    target.mClearEdit = null;
    target.mRlSearch = null;
    target.mBtSearch = null;
    target.mRecycleview = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mRefreshLayout = null;
    target.mRlMain = null;
  }
}
