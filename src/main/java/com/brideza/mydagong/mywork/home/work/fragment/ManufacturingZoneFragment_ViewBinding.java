/*
 * Wires the fragment's five view fields to views in its inflated layout, looking each up by id and
 * checking its type, so the fragment can use them after binding. unbind clears those fields and
 * the stored target, and may run only once.
 */
package com.brideza.mydagong.mywork.home.work.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;

public class ManufacturingZoneFragment_ViewBinding implements Unbinder {
  private ManufacturingZoneFragment target;

  public ManufacturingZoneFragment_ViewBinding(ManufacturingZoneFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has a different type.
    target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRecycleView, "field 'mContentRecycleView'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mNamelistRefreshLayout = Utils.findRequiredViewAsType(source, R.id.namelistRefreshLayout, "field 'mNamelistRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManufacturingZoneFragment target = this.target;
    // A second unbind is rejected here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRecycleView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mNscrollview = null;
    target.mNamelistRefreshLayout = null;
  }
}
