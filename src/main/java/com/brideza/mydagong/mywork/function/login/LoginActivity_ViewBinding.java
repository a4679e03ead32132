/*
 * Binds LoginActivity's views for ButterKnife. The constructor looks up each required view, casts
 * it into the activity's fields, and attaches debouncing click listeners that route the captcha,
 * login and privacy views to onViewClick. It keeps its own references to those three views so
 * unbind can detach their listeners after it has nulled the activity's fields.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View queryCaptchaView;

    private View loginButtonView;

    private View privacyView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TextView.class);
        target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.mCommonToolbar, "field 'mCommonToolbar'", Toolbar.class);
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.mPhoneEditText, "field 'mPhoneEditText'", EditText.class);
        target.mCaptchaEditText = Utils.findRequiredViewAsType(source, R.id.mCaptchaEditText, "field 'mCaptchaEditText'", EditText.class);
        target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.mQueryCaptchaTextView, "field 'mQueryCaptchaTextView' and method 'onViewClick'");
        target.mQueryCaptchaTextView = Utils.castView(view, R.id.mQueryCaptchaTextView, "field 'mQueryCaptchaTextView'", TextView.class);
        queryCaptchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLoginButton, "field 'mLoginButton' and method 'onViewClick'");
        target.mLoginButton = Utils.castView(view, R.id.mLoginButton, "field 'mLoginButton'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The privacy view has no field and is kept only for its click listener.
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClick'");
        privacyView = view;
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
        LoginActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mCommonToolbar = null;
        target.mPhoneEditText = null;
        target.mCaptchaEditText = null;
        target.mDivider = null;
        target.mQueryCaptchaTextView = null;
        target.mLoginButton = null;

        // Detaching the listeners stops later clicks from reaching the activity after unbind.
        queryCaptchaView.setOnClickListener(null);
        queryCaptchaView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
