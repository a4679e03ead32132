/*
 * Connects a WorkFragment to its layout: each of its 27 view fields is looked up by id and
 * assigned. Nine of those views also get a click listener that forwards to the fragment's
 * onBindClick. The nine clickable views are kept in this object so unbind can detach their
 * listeners after clearing the fragment's fields. Construction needs the inflated layout, and
 * unbind may follow at most once.
 */
package com.brideza.mydagong.mywork.home.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ui.view.MarqueeTextView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * References to the nine views that received click listeners, held only so unbind can remove
   * those listeners.
   */
  private View choiseAddrView;
  private View clearEditView;
  private View btSearchView;
  private View addGwView;
  private View filterView;
  private View callByBossView;
  private View filter2View;
  private View openPermissionView;
  private View closeAddrView;

  /**
   * The target is final so the anonymous listeners can capture it; all nine clickable views share
   * its single onBindClick handler and pass the clicked view.
   */
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and its listener
    // registration.
    View view;
    target.mTvChoiseAddr = Utils.findRequiredViewAsType(source, R.id.tv_choise_addr, "field 'mTvChoiseAddr'", MarqueeTextView.class);
    // Clickable views use a two-step lookup: findRequiredView gets the untyped view, then castView
    // checks its type, so the same View can be saved for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_choise_addr, "field 'mLlChoiseAddr' and method 'onBindClick'");
    target.mLlChoiseAddr = Utils.castView(view, R.id.ll_choise_addr, "field 'mLlChoiseAddr'", LinearLayout.class);
    choiseAddrView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // Non-clickable fields take a single typed lookup, which fails with the quoted field name if
    // the id is absent or the type differs.
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'mImgSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Same pattern as the address row: typed field, saved view, forwarding listener.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'mClearEdit' and method 'onBindClick'");
    target.mClearEdit = Utils.castView(view, R.id.clearEdit, "field 'mClearEdit'", ImageView.class);
    clearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'mRlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onBindClick'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.mRvGw = Utils.findRequiredViewAsType(source, R.id.rv_gw, "field 'mRvGw'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_gw, "field 'mTvAddGw' and method 'onBindClick'");
    target.mTvAddGw = Utils.castView(view, R.id.tv_add_gw, "field 'mTvAddGw'", TextView.class);
    addGwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.mLlWorktype = Utils.findRequiredViewAsType(source, R.id.ll_worktype, "field 'mLlWorktype'", LinearLayout.class);
    // V_Line is kept as a plain View, so no type check is done.
    target.V_Line = Utils.findRequiredView(source, R.id.V_Line, "field 'V_Line'");
    // The banner view in the layout must be a BGABanner, or binding fails here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onBindClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.mLlFiltertype = Utils.findRequiredViewAsType(source, R.id.ll_filtertype, "field 'mLlFiltertype'", LinearLayout.class);
    // The ids from here to namelistRefreshLayout are the same ones
    // ManufacturingZoneFragment_ViewBinding binds, with the same view types.
    target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRecycleView, "field 'mContentRecycleView'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mNamelistRefreshLayout = Utils.findRequiredViewAsType(source, R.id.namelistRefreshLayout, "field 'mNamelistRefreshLayout'", SmartRefreshLayout.class);
    // Another clickable view; its clicks also go to onBindClick.
    view = Utils.findRequiredView(source, R.id.callbyboss, "field 'mCallbyboss' and method 'onBindClick'");
    target.mCallbyboss = Utils.castView(view, R.id.callbyboss, "field 'mCallbyboss'", TextView.class);
    callByBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.mRvFilter2 = Utils.findRequiredViewAsType(source, R.id.rv_filter2, "field 'mRvFilter2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter2, "field 'mTvFilter2' and method 'onBindClick'");
    target.mTvFilter2 = Utils.castView(view, R.id.tv_filter2, "field 'mTvFilter2'", TextView.class);
    filter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.mLlFiltertype2 = Utils.findRequiredViewAsType(source, R.id.ll_filtertype2, "field 'mLlFiltertype2'", LinearLayout.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    // Fields with underscore names are bound the same way; the quoted strings only feed the error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_open_permission, "field 'tv_open_permission' and method 'onBindClick'");
    target.tv_open_permission = Utils.castView(view, R.id.tv_open_permission, "field 'tv_open_permission'", TextView.class);
    openPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_addr, "field 'iv_close_addr' and method 'onBindClick'");
    target.iv_close_addr = Utils.castView(view, R.id.iv_close_addr, "field 'iv_close_addr'", ImageView.class);
    closeAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  /**
   * Clears state in two phases: first the fragment's view fields, then the listeners on the saved
   * views.
   */
  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // Rejects a second unbind, when the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so a repeated call hits the check above.
    this.target = null;

    // Dropping these references lets the views be released while the fragment object lives on.
    target.mTvChoiseAddr = null;
    target.mLlChoiseAddr = null;
    target.mImgSearch = null;
    target.mEtSearch = null;
    target.mClearEdit = null;
    target.mRlSearch = null;
    target.mBtSearch = null;
    target.mRvGw = null;
    target.mTvAddGw = null;
    target.mLlWorktype = null;
    target.V_Line = null;
    target.mBanner = null;
    target.mRvFilter = null;
    target.mTvFilter = null;
    target.mLlFiltertype = null;
    target.mContentRecycleView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mNscrollview = null;
    target.mNamelistRefreshLayout = null;
    target.mCallbyboss = null;
    target.mRvFilter2 = null;
    target.mTvFilter2 = null;
    target.mLlFiltertype2 = null;
    target.mLlLocation = null;
    target.tv_open_permission = null;
    target.iv_close_addr = null;

    // Removing each listener also drops the fragment reference captured by the anonymous class.
    choiseAddrView.setOnClickListener(null);
    choiseAddrView = null;
    clearEditView.setOnClickListener(null);
    clearEditView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    addGwView.setOnClickListener(null);
    addGwView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    callByBossView.setOnClickListener(null);
    callByBossView = null;
    filter2View.setOnClickListener(null);
    filter2View = null;
    openPermissionView.setOnClickListener(null);
    openPermissionView = null;
    closeAddrView.setOnClickListener(null);
    closeAddrView = null;
  }
}
