/*
 * Binds the list, the no-data text and layout, the scroll view and the refresh layout of a
 * MyCollectFragment to their views by id, then clears them on unbind. The binder keeps the
 * fragment until unbind, which releases it before it nulls each field.
 */
package com.brideza.mydagong.mywork.home.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  @UiThread
  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type. The quoted field name is used only in that error message.
    target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRecycleView, "field 'mContentRecycleView'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mNamelistRefreshLayout = Utils.findRequiredViewAsType(source, R.id.namelistRefreshLayout, "field 'mNamelistRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is released before the fields are cleared, so later calls see the bindings as
    // gone.
    this.target = null;

    target.mContentRecycleView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mNscrollview = null;
    target.mNamelistRefreshLayout = null;
  }
}
