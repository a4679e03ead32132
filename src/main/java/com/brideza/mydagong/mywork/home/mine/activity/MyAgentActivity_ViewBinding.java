/*
 * Connects MyAgentActivity's annotated fields to their views by id and sends clicks on the avatar,
 * the broker-phone row and the fixed-call row to the activity's onBindClick. The constructor does
 * all the lookups and wiring. unbind reverses this: it nulls every field and detaches the three
 * listeners. The three clickable views are kept in their own fields so their listeners can be
 * removed after the activity's fields are cleared. unbind may be called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;

public class MyAgentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind relies on this.
   */
  private MyAgentActivity target;

  /**
   * Held so that unbind can clear the listener even after target's own field is nulled.
   */
  private View mIvAvtarView;

  private View mLlCallphoneView;

  private View mLlCallView;

  /**
   * Searches the whole window's decor view, so every id must exist somewhere in the activity's
   * content.
   */
  public MyAgentActivity_ViewBinding(MyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAgentActivity_ViewBinding(final MyAgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted description is used to name the
    // missing field in that error.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // The AsType variant also checks the found view against the given class, so a layout/type
    // mismatch fails here rather than later.
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    // Fetched untyped first, so one reference serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_avtar, "field 'mIvAvtar' and method 'onBindClick'");
    target.mIvAvtar = Utils.castView(view, R.id.iv_avtar, "field 'mIvAvtar'", YLCircleImageView.class);
    mIvAvtarView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap normally
    // reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These views have no click handler and are only assigned.
    target.mTvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'mTvBrokerName'", TextView.class);
    target.mTvBrokerMobile = Utils.findRequiredViewAsType(source, R.id.tv_broker_mobile, "field 'mTvBrokerMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_callphone, "field 'mLlCallphone' and method 'onBindClick'");
    target.mLlCallphone = Utils.castView(view, R.id.ll_callphone, "field 'mLlCallphone'", LinearLayout.class);
    mLlCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRecycleView, "field 'mContentRecycleView'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mNscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'mNscrollview'", NestedScrollView.class);
    target.mNamelistRefreshLayout = Utils.findRequiredViewAsType(source, R.id.namelistRefreshLayout, "field 'mNamelistRefreshLayout'", SmartRefreshLayout.class);
    // This is the third clickable view, following the same untyped-lookup, cast and listener
    // pattern as the two above.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'll_call' and method 'onBindClick'");
    target.ll_call = Utils.castView(view, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    mLlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAgentActivity target = this.target;
    // A second unbind fails fast, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity's fields from pointing at views after
    // unbinding.
    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mIvAvtar = null;
    target.mTvBrokerName = null;
    target.mTvBrokerMobile = null;
    target.mLlCallphone = null;
    target.mContentRecycleView = null;
    target.mTvNodata = null;
    target.mLlNodata = null;
    target.mNscrollview = null;
    target.mNamelistRefreshLayout = null;
    target.ll_call = null;

    // The anonymous listeners capture target, so they are removed to break that reference as well.
    mIvAvtarView.setOnClickListener(null);
    mIvAvtarView = null;
    mLlCallphoneView.setOnClickListener(null);
    mLlCallphoneView = null;
    mLlCallView.setOnClickListener(null);
    mLlCallView = null;
  }
}
