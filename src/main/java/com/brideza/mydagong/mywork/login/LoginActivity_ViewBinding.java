/*
 * Wires the login screen's layout views into fields of LoginActivity and routes their clicks to
 * the activity, then undoes that on request. The constructor looks up each view by resource id
 * under a root view and stores it on the activity. Twelve of those views also get a click listener
 * that forwards to the single method target.onBindClick, so that method has to tell the views
 * apart. The binding keeps its own reference to each clickable view because unbind() needs it to
 * detach the listener later. unbind() may run only once per instance, and after it the activity's
 * bound fields are null.
 */
package com.brideza.mydagong.mywork.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind(), which uses null here to
   * detect a second call.
   */
  private LoginActivity target;

  /**
   * Held only so unbind() can remove the click listener from each clickable view; views without a
   * listener get no such field.
   */
  private View ivBackViewRef;
  private View hqyzmViewRef;
  private View yjdlViewRef;
  private View loginViewRef;
  private View loginYjViewRef;
  private View cbButtonViewRef;
  private View tv0ViewRef;
  private View tv1ViewRef;
  private View serviceTermsViewRef;
  private View bLicenseViewRef;
  private View hResourcesViewRef;
  private View hPhoneViewRef;

  /**
   * Uses the window's decor view as the search root, so it finds views only after the activity's
   * content view has been set; otherwise the first required lookup throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source, and each
   * cast throws when the view has a different class; the description string goes into that message
   * to name the field and method involved.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBindClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackViewRef = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These two inputs are bound as fields only, with no click handling, so they have no reference
    // field and unbind() only nulls them.
    target.mEtSjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'mEtSjh'", EditText.class);
    target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hqyzm, "field 'mTvHqyzm' and method 'onBindClick'");
    target.mTvHqyzm = Utils.castView(view, R.id.tv_hqyzm, "field 'mTvHqyzm'", TextView.class);
    hqyzmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mLlYzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'mLlYzm'", LinearLayout.class);
    target.mTvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'mTvSjh'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yjdl, "field 'mLlYjdl' and method 'onBindClick'");
    target.mLlYjdl = Utils.castView(view, R.id.ll_yjdl, "field 'mLlYjdl'", LinearLayout.class);
    yjdlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onBindClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    loginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_yj, "field 'mBtLoginYJ' and method 'onBindClick'");
    target.mBtLoginYJ = Utils.castView(view, R.id.bt_login_yj, "field 'mBtLoginYJ'", Button.class);
    loginYjViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_button, "field 'mCbButton' and method 'onBindClick'");
    target.mCbButton = Utils.castView(view, R.id.cb_button, "field 'mCbButton'", CheckBox.class);
    cbButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0, "field 'mTv0' and method 'onBindClick'");
    target.mTv0 = Utils.castView(view, R.id.tv_0, "field 'mTv0'", TextView.class);
    tv0ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onBindClick'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    tv1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Like mTvBottom below, this text view gets no listener, so unbind() has no listener to remove
    // for it.
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serviceTermsTextView, "field 'mServiceTermsTextView' and method 'onBindClick'");
    target.mServiceTermsTextView = Utils.castView(view, R.id.serviceTermsTextView, "field 'mServiceTermsTextView'", TextView.class);
    serviceTermsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_b_license, "field 'mTvBLicense' and method 'onBindClick'");
    target.mTvBLicense = Utils.castView(view, R.id.tv_b_license, "field 'mTvBLicense'", TextView.class);
    bLicenseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_h_resources, "field 'mTvHResources' and method 'onBindClick'");
    target.mTvHResources = Utils.castView(view, R.id.tv_h_resources, "field 'mTvHResources'", TextView.class);
    hResourcesViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_h_phone, "field 'mTvHPhone' and method 'onBindClick'");
    target.mTvHPhone = Utils.castView(view, R.id.tv_h_phone, "field 'mTvHPhone'", TextView.class);
    hPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call fails
    // fast at the check instead of touching views again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on its views after unbinding; code that
    // reads these fields afterwards sees null.
    target.iv_back = null;
    target.mEtSjh = null;
    target.mEtYzm = null;
    target.mTvHqyzm = null;
    target.mLlYzm = null;
    target.mTvSjh = null;
    target.mTvTips = null;
    target.mLlYjdl = null;
    target.mBtLogin = null;
    target.mBtLoginYJ = null;
    target.mCbButton = null;
    target.mTv0 = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mServiceTermsTextView = null;
    target.mTvBottom = null;
    target.mTvBLicense = null;
    target.mTvHResources = null;
    target.mTvHPhone = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable; each reference is then dropped so this binding holds no views either.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    hqyzmViewRef.setOnClickListener(null);
    hqyzmViewRef = null;
    yjdlViewRef.setOnClickListener(null);
    yjdlViewRef = null;
    loginViewRef.setOnClickListener(null);
    loginViewRef = null;
    loginYjViewRef.setOnClickListener(null);
    loginYjViewRef = null;
    cbButtonViewRef.setOnClickListener(null);
    cbButtonViewRef = null;
    tv0ViewRef.setOnClickListener(null);
    tv0ViewRef = null;
    tv1ViewRef.setOnClickListener(null);
    tv1ViewRef = null;
    serviceTermsViewRef.setOnClickListener(null);
    serviceTermsViewRef = null;
    bLicenseViewRef.setOnClickListener(null);
    bLicenseViewRef = null;
    hResourcesViewRef.setOnClickListener(null);
    hResourcesViewRef = null;
    hPhoneViewRef.setOnClickListener(null);
    hPhoneViewRef = null;
  }
}
