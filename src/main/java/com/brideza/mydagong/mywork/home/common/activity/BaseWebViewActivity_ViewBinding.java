/*
 * Butter Knife binding for BaseWebViewActivity. The constructor looks up each view by resource id
 * under a root view and stores it in the activity's matching field, and unbind clears those same
 * fields. The binder holds the activity between the two calls. Binding must happen after the
 * layout is set, and unbind may run only once.
 */
package com.brideza.mydagong.mywork.home.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brideza.mydagong.mywork.R;

import wendu.dsbridge.DWebView;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws with the quoted field description, and the typed
   * variant also casts to the given class. A layout change that drops or retypes a view fails here
   * rather than later.
   */
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    // This view is kept as a plain View, while the others are cast to their concrete widget types.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    target.mPbWebBase = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'mPbWebBase'", ProgressBar.class);
    target.mWebBase = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'mWebBase'", DWebView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.LinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvAvtar = Utils.findRequiredViewAsType(source, R.id.iv_avtar, "field 'mIvAvtar'", ImageView.class);
    target.mTvJjrName = Utils.findRequiredViewAsType(source, R.id.tv_jjr_name, "field 'mTvJjrName'", TextView.class);
    target.mTvZzyDhzx = Utils.findRequiredViewAsType(source, R.id.tv_zzy_dhzx, "field 'mTvZzyDhzx'", TextView.class);
    target.mTvZzyMfbm = Utils.findRequiredViewAsType(source, R.id.tv_zzy_mfbm, "field 'mTvZzyMfbm'", TextView.class);
    target.mLlZzyxq = Utils.findRequiredViewAsType(source, R.id.ll_zzyxq, "field 'mLlZzyxq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind hits the exception above
    // instead of clearing a released activity again.
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set. A view added to the binding must be added to both
    // lists.
    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mPbWebBase = null;
    target.mWebBase = null;
    target.mLinearLayout2 = null;
    target.mRefreshLayout = null;
    target.mIvAvtar = null;
    target.mTvJjrName = null;
    target.mTvZzyDhzx = null;
    target.mTvZzyMfbm = null;
    target.mLlZzyxq = null;
  }
}
