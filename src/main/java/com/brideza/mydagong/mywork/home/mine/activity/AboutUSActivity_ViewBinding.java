/*
 * Connects the about-us activity to its layout. Each annotated view is looked up by id, cast to
 * its field's type and assigned to the activity, and the four row views are wired to onBindClick.
 * References to those rows are kept here so unbind can detach their listeners. unbind clears every
 * activity field and listener and works only once.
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

public class AboutUSActivity_ViewBinding implements Unbinder {
  private AboutUSActivity target;

  /**
   * Row views kept only so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View mLlAboutView;

  private View mLlYhxyView;

  private View mLlYszcView;

  private View mLlUpdateView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this runs.
   */
  public AboutUSActivity_ViewBinding(AboutUSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutUSActivity_ViewBinding(final AboutUSActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent from the root, so a
    // layout change that drops a view fails at bind time.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mToolbarLeftIv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    target.mToolbarLeftIvLl = Utils.findRequiredViewAsType(source, R.id.toolbar_left_iv_ll, "field 'mToolbarLeftIvLl'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightLl = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ll, "field 'mToolbarRightLl'", LinearLayout.class);
    target.mToolbarCustomer = Utils.findRequiredViewAsType(source, R.id.toolbar_customer, "field 'mToolbarCustomer'", Toolbar.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The row is fetched once as a plain View, then cast for the field, so the field, the saved
    // reference and the listener all share one instance.
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onBindClick'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    mLlAboutView = view;
    // The debouncing listener drops taps that follow a previous one too quickly, so rapid repeat
    // taps on a row do not reach onBindClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhxy, "field 'mLlYhxy' and method 'onBindClick'");
    target.mLlYhxy = Utils.castView(view, R.id.ll_yhxy, "field 'mLlYhxy'", LinearLayout.class);
    mLlYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yszc, "field 'mLlYszc' and method 'onBindClick'");
    target.mLlYszc = Utils.castView(view, R.id.ll_yszc, "field 'mLlYszc'", LinearLayout.class);
    mLlYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // mTvVersion2 has no click handler, so it is bound as a field only.
    target.mTvVersion2 = Utils.findRequiredViewAsType(source, R.id.tv_version2, "field 'mTvVersion2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate' and method 'onBindClick'");
    target.mLlUpdate = Utils.castView(view, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
    mLlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind hits the check and throws
    // instead of repeating the work.
    AboutUSActivity target = this.target;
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
    target.mTvVersion = null;
    target.mLlAbout = null;
    target.mLlYhxy = null;
    target.mLlYszc = null;
    target.mTvVersion2 = null;
    target.mLlUpdate = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    mLlAboutView.setOnClickListener(null);
    mLlAboutView = null;
    mLlYhxyView.setOnClickListener(null);
    mLlYhxyView = null;
    mLlYszcView.setOnClickListener(null);
    mLlYszcView = null;
    mLlUpdateView.setOnClickListener(null);
    mLlUpdateView = null;
  }
}
