/*
 * Fills the activity's fourteen view fields from its layout by resource id, and clears them again
 * on unbind. The activity is held from construction until unbind, which nulls the same fields and
 * may be called only once.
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

public class MyCollect2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and the repeat-call check relies on that.
   */
  private MyCollect2Activity target;

  public MyCollect2Activity_ViewBinding(MyCollect2Activity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollect2Activity_ViewBinding(MyCollect2Activity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws with the quoted description when an id is
    // missing under source. The typed lookups also throw when the view has a different class. The
    // first missing id ends binding, so the fields after it stay unset.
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
    target.mNamelistRefreshLayout = Utils.findRequiredViewAsType(source, R.id.namelistRefreshLayout, "field 'mNamelistRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollect2Activity target = this.target;
    // Reached with null only on a second unbind, which is reported as an error instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which is what lets the check above
    // catch a repeat call.
    this.target = null;

    // With every field nulled the views can be freed while the activity remains; reading a field
    // after this gives null.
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
    target.mNamelistRefreshLayout = null;
  }
}
