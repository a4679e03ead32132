/*
 * Connects a LogoutActivity to its layout. The constructor stores each required view in the
 * matching activity field and gives the continue and cancel text views debouncing click listeners
 * that both call the activity's onBindClick. unbind clears the fields, detaches both listeners and
 * can run only once per binding.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means the binding has already been cleared.
   */
  private LogoutActivity target;

  /**
   * Held only so unbind can remove the listener from the continue view; logoutCancelView does the
   * same for the cancel view.
   */
  private View logoutContinueView;

  private View logoutCancelView;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    // Finds the view as a plain View first so it can be both cast into the field and given a
    // listener; if the id is missing, the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_logout_continue, "field 'mTvLogoutContinue' and method 'onBindClick'");
    target.mTvLogoutContinue = Utils.castView(view, R.id.tv_logout_continue, "field 'mTvLogoutContinue'", TextView.class);
    logoutContinueView = view;
    // Debounced, so a fast double tap does not navigate twice or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_cancel, "field 'mTvLogoutCancel' and method 'onBindClick'");
    target.mTvLogoutCancel = Utils.castView(view, R.id.tv_logout_cancel, "field 'mTvLogoutCancel'", TextView.class);
    logoutCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mTvLogoutContinue = null;
    target.mTvLogoutCancel = null;

    // Removing the listeners drops the anonymous objects that capture the target activity.
    logoutContinueView.setOnClickListener(null);
    logoutContinueView = null;
    logoutCancelView.setOnClickListener(null);
    logoutCancelView = null;
  }
}
