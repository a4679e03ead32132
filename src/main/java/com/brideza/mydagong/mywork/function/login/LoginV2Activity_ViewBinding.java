/*
 * ButterKnife-style binding for LoginV2Activity. The constructor looks up each view by id in
 * source, assigns the activity's fields, and attaches a DebouncingOnClickListener to
 * query_captcha, login_button and service_protocol, all forwarding to onViewClick. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears every
 * field and the activity reference, and a second call throws IllegalStateException.
 */
package com.brideza.mydagong.mywork.function.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class LoginV2Activity_ViewBinding implements Unbinder {
  private LoginV2Activity boundActivity;

  private View queryCaptchaView;

  private View loginButtonView;

  private View agreementView;

  @UiThread
  public LoginV2Activity_ViewBinding(LoginV2Activity target, View source) {
    boundActivity = target;
    // The description string names the field in the exception thrown when the id is missing or has
    // the wrong type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneEditText'", EditText.class);
    target.mCaptchaEditText = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mCaptchaEditText'", EditText.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    View view = Utils.findRequiredView(source, R.id.query_captcha, "field 'mQueryCaptchaTextView' and method 'onViewClick'");
    target.mQueryCaptchaTextView = Utils.castView(view, R.id.query_captcha, "field 'mQueryCaptchaTextView'", TextView.class);
    queryCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The local view variable is reused for each clickable view; each value is copied to a field
    // first so unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onViewClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // service_protocol has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.service_protocol, "method 'onViewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginV2Activity target = boundActivity;
    // boundActivity doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;
    target.mTitleView = null;
    target.mCommonToolbar = null;
    target.mPhoneEditText = null;
    target.mCaptchaEditText = null;
    target.mDivider = null;
    target.mQueryCaptchaTextView = null;
    target.mLoginButton = null;

    queryCaptchaView.setOnClickListener(null);
    queryCaptchaView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
