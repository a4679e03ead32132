/*
 * Connects LogoutSendSMSActivity to its layout. The constructor finds the phone label, code field,
 * captcha link and next button, and routes taps on the last two to onBindClick, which tells them
 * apart by id. unbind clears the fields and detaches both listeners, and it can be called only
 * once.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.mydagong.mywork.R;

public class LogoutSendSMSActivity_ViewBinding implements Unbinder {
  private LogoutSendSMSActivity target;

  /**
   * These two view references are kept so unbind can detach listeners after the activity's fields
   * are cleared.
   */
  private View queryCaptchaView;

  private View tvNextView;

  public LogoutSendSMSActivity_ViewBinding(LogoutSendSMSActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutSendSMSActivity_ViewBinding(final LogoutSendSMSActivity target, View source) {
    this.target = target;

    View view;
    // The plain fields are bound first. A missing id makes the lookup fail instead of leaving the
    // field null.
    target.mTvLogoutPhone = Utils.findRequiredViewAsType(source, R.id.tv_logout_phone, "field 'mTvLogoutPhone'", TextView.class);
    target.mCaptchaEditText = Utils.findRequiredViewAsType(source, R.id.captchaEditText, "field 'mCaptchaEditText'", EditText.class);
    // Found untyped so the same view can both fill the typed field and take the click listener.
    view = Utils.findRequiredView(source, R.id.queryCaptchaTextView, "field 'mQueryCaptchaTextView' and method 'onBindClick'");
    target.mQueryCaptchaTextView = Utils.castView(view, R.id.queryCaptchaTextView, "field 'mQueryCaptchaTextView'", TextView.class);
    queryCaptchaView = view;
    // Both clickable views call the same handler, so onBindClick must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onBindClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutSendSMSActivity target = this.target;
    // Calling unbind again fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogoutPhone = null;
    target.mCaptchaEditText = null;
    target.mQueryCaptchaTextView = null;
    target.mTvNext = null;

    // Detaching the listeners drops the activity reference that each anonymous listener captured.
    queryCaptchaView.setOnClickListener(null);
    queryCaptchaView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
