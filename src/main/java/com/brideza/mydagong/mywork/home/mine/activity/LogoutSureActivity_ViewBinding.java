/*
 * Connects LogoutSureActivity to its layout. The constructor fills the nine toolbar-related fields
 * and then binds the confirm and cancel texts. Each of the two gets a debouncing listener that
 * calls onBindClick. unbind nulls every field, detaches both listeners and can be called only
 * once. Construction must follow inflation of the layout, since every lookup is required.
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

public class LogoutSureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; the null value is how a repeated unbind is detected.
   */
  private LogoutSureActivity target;

  /**
   * Kept so unbind can remove the confirm listener after the activity's fields are nulled.
   */
  private View tvLogoutSureView;

  /**
   * Kept for the same reason, for the cancel button.
   */
  private View tvLogoutCancelView;

  public LogoutSureActivity_ViewBinding(LogoutSureActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutSureActivity_ViewBinding(final LogoutSureActivity target, View source) {
    this.target = target;

    View view;
    // A plain View field needs no cast, so the untyped lookup is enough here.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    // Found untyped so one reference serves both the cast field and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_logout_sure, "field 'mTvLogoutSure' and method 'onBindClick'");
    target.mTvLogoutSure = Utils.castView(view, R.id.tv_logout_sure, "field 'mTvLogoutSure'", TextView.class);
    tvLogoutSureView = view;
    // Debouncing drops a second tap that arrives before the first one's reset, so the cancellation
    // request is not sent twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // Reuses the same local variable; the confirm view has already been saved in its own field.
    view = Utils.findRequiredView(source, R.id.tv_logout_cancel, "field 'mTvLogoutCancel' and method 'onBindClick'");
    target.mTvLogoutCancel = Utils.castView(view, R.id.tv_logout_cancel, "field 'mTvLogoutCancel'", TextView.class);
    tvLogoutCancelView = view;
    // Routes to the same onBindClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutSureActivity target = this.target;
    // A second unbind call fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field resets so the binding drops its activity reference first.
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
    target.mTvLogoutSure = null;
    target.mTvLogoutCancel = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    tvLogoutSureView.setOnClickListener(null);
    tvLogoutSureView = null;
    tvLogoutCancelView.setOnClickListener(null);
    tvLogoutCancelView = null;
  }
}
