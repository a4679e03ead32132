/*
 * Connects LogoutReasonActivity to its layout. The constructor finds each bound view under a root
 * view and stores it in the activity's public fields. It routes taps on the logout text to
 * onBindClick. unbind undoes both steps. Construction must come after the activity's layout is in
 * place, because every lookup is required and fails if its id is absent.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class LogoutReasonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null also marks the binding as
   * spent.
   */
  private LogoutReasonActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener after the
   * activity's fields are cleared.
   */
  private View tvLogoutView;

  /**
   * Uses the window's decor view as the root, so the search covers the whole content hierarchy of
   * the activity.
   */
  public LogoutReasonActivity_ViewBinding(LogoutReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutReasonActivity_ViewBinding(final LogoutReasonActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first so the same view can both fill the field and take the listener. The
    // description string only names the field and method in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onBindClick'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    tvLogoutView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its reset runs, so one tap
    // triggers onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // No cast is needed here because the field's declared type is plain View.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    target.mRgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'mRgLayout'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LogoutReasonActivity target = this.target;
    // A second unbind call fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.mTvLogout = null;
    target.mFakeStatusBar = null;
    target.mToolbarLeftIv = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIvLl = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightLl = null;
    target.mToolbarCustomer = null;
    target.mRgLayout = null;

    // Removing the listener breaks the link from the view back to the activity that the anonymous
    // listener captured.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
