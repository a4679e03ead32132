/*
 * Login screen: the user enters a phone number, requests an SMS code, then submits the number and
 * the code. Clicks reach onViewClick through the binding class and are forwarded to the presenter,
 * which answers through onCaptchaSent and onLoginResult. A successful captcha request starts a
 * 60-second countdown, driven by countdownHandler messages, that keeps the resend control
 * disabled. A successful login sets RESULT_OK, logs analytics, posts events and finishes the
 * activity.
 */
package com.brideza.mydagong.mywork.function.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.function.web.WebViewActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.RxEventBus;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginV2Activity extends DgzsBaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.phone)
    EditText mPhoneEditText;
    @BindView(R.id.captcha)
    EditText mCaptchaEditText;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.query_captcha)
    TextView mQueryCaptchaTextView;
    @BindView(R.id.login_button)
    Button mLoginButton;

    /**
     * Seconds left before the captcha can be requested again; 0 means idle, and onCaptchaSent sets
     * it to 60 to start a countdown.
     */
    private int countdownSeconds = 0;

    /**
     * Each message with what == 1 is one tick: it shows the count, decrements it, and reposts
     * itself a second later until the count reaches 0, which re-enables the control. Starting at
     * 60, the texts run from 60 down to 1, and the reset comes on the 61st tick, about 60 seconds
     * later.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // unbind nulls the views, so a tick that arrives after unbinding stops here
                // instead of crashing.
                if (mQueryCaptchaTextView == null) return;

                if (countdownSeconds == 0) {
                    mQueryCaptchaTextView.setText("获取验证码");
                    mQueryCaptchaTextView.setEnabled(true);
                    mQueryCaptchaTextView.setBackgroundColor(ContextCompat.getColor(LoginV2Activity.this, R.color.gray_soft));
                    mQueryCaptchaTextView.setTextColor(ContextCompat.getColor(LoginV2Activity.this, R.color.blue_normal));
                } else {
                    // Only the first tick of a run changes the colours; later ticks just update
                    // the text.
                    if (countdownSeconds == 60) {
                        mQueryCaptchaTextView.setEnabled(false);
                        mQueryCaptchaTextView.setBackgroundColor(ContextCompat.getColor(LoginV2Activity.this, R.color.gray_soft));
                        mQueryCaptchaTextView.setTextColor(ContextCompat.getColor(LoginV2Activity.this, R.color.gray_light));
                    }
                    // Post-decrement: the text shows the value before it is reduced.
                    mQueryCaptchaTextView.setText((countdownSeconds--) + "秒后重发");
                    Message sendMsg = new Message();
                    sendMsg.what = 1;
                    countdownHandler.sendMessageDelayed(sendMsg, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
        ButterKnife.bind(this);

    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenterImpl();
        presenter.setView(this);
    }

    /**
     * Reads presenter, so initPresenter must already have run.
     */
    @Override
    public void initView() {
        mPhoneEditText.setText(presenter.getSavedPhone());
        // The button label is the str_login format string filled in with the app name.
        mLoginButton.setText(getString(R.string.str_login, getString(R.string.app_name)));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * The binding class wires all three ids to this method through debounced listeners.
     */
    @OnClick({R.id.query_captcha, R.id.login_button, R.id.service_protocol})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.query_captcha:
                if (checkNetwork()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.loginInputMobile, null);
                    // Every space is removed, not just leading and trailing ones, so "138 0000
                    // 0000" becomes "13800000000" before the presenter validates it.
                    presenter.requestCaptcha(mPhoneEditText.getText().toString().trim().replaceAll(" ",""));
                }
                break;
            case R.id.login_button:
                if (checkNetwork()) {
                    checkPermissions(new String[0]);
                    // The captcha text is passed as typed; only the phone number is cleaned.
                    presenter.login(mPhoneEditText.getText().toString().trim().replaceAll(" ",""), mCaptchaEditText.getText().toString());
                }
                break;
            case R.id.service_protocol:
                AnalyticsEvents.logEvent(AnalyticsEvents.loginViewServiceProtocol, null);
                // Opens a page bundled in the app's assets, not a remote URL.
                String url = "file:///android_asset/agreement.html";
                WebViewActivity.start(this, url, "服务协议");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the countdown stops reposting once the activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onCaptchaSent(boolean success, String message, int code, String codeString) {
        // Sending the first message at once shows 60 immediately instead of after a one-second
        // wait.
        if (success) {
            AnalyticsEvents.logEvent(AnalyticsEvents.loginGetCode, null);
            mQueryCaptchaTextView.setEnabled(false);
            countdownSeconds = 60;
            countdownHandler.obtainMessage(1).sendToTarget();
        }

        // 301 and 302 get fixed texts; every other code, including the presenter's 500 network
        // error, shows the message as given.
        if (!success) {
            switch (code) {
                case 301:
                    showToast("短信验证码发送次数已超过上限");
                    break;
                case 302:
                    // The message is used as the wait time when CommonUtils.checkStringType
                    // returns 1 for it, so "45" becomes "还有45秒才能重新获取验证码"; otherwise a generic wait
                    // tip is shown.
                    if (!TextUtils.isEmpty(message) && CommonUtils.checkStringType(message) == 1) {
                        String waitTip = "还有" + message + "秒才能重新获取验证码";
                        showToast(waitTip);
                    } else {
                        showToast("等会再获取验证码吧~");
                    }
                    break;
                default:
                    showToast(message);
            }

        }

    }

    @Override
    public void onLoginResult(boolean success, String message, int code, UserInfoEntity userInfoEntity) {
        // Runs for both outcomes, including the presenter's 400 input errors.
        hideLoading();
        if (success) {
            // Set before finish so the calling activity receives RESULT_OK.
            setResult(RESULT_OK);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("loginSuccess", userInfoEntity.getUserMobile());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsEvents.logEvent(AnalyticsEvents.login, jsonObject);
            EventBus.getDefault().post(new MessageEvent(2));
            finish();
            // finish only schedules the close, so these last calls still run.
            MobclickAgent.onProfileSignIn(userInfoEntity.getUserId() + "");
            RxEventBus.getInstance().post(90022, 1);
        } else {
            showToast(message);
        }
    }
}
