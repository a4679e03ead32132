/*
 * Second step of account deletion: sends an SMS code to the number saved under last_mobile and
 * checks the code the user types. A tap on the get-code button calls presenter.requestCode, and a
 * successful onCodeResult starts a 60-second countdown driven by countdownHandler. Submit accepts
 * digits only and calls presenter.verifyCode. When onVerifyResult accepts the code,
 * LogoutSureSecActivity opens with itemCode and the itemTitle received from the reason page. The
 * screen finishes on EventBus MessageEvent type 9 and clears pending countdown messages on
 * destroy.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.app.base.commonutils.NetworkUtil;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.AppLogger;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import app.util.ToastUtils2;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注销流程第二步：手机短信验证
 *
 */

public class PhoneCodeTestActivity extends DgzsBaseActivity<LogoutPresenter> implements LogoutView, View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView phoneHint;
    private EditText codeInput;
    private TextView sendCodeButton;
    private TextView submitButton;


    /**
     * Read from last_mobile in initView; an empty value blocks sending a code.
     */
    private String phoneNumber;
    /**
     * Kept in step with the input by afterTextChanged and checked again at submit.
     */
    private boolean hasCodeInput;
    /**
     * Seconds left before a new code may be requested; 0 means the button is idle, and
     * onCodeResult sets it to 60.
     */
    private int countdown = 0;

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message with what == 1 is one tick. Starting from 60, the first tick greys and
            // disables the button, shows "60秒后重发" and lowers the count to 59. Ticks then repeat
            // every second down to "1秒后重发". The tick that sees 0 restores the button's text,
            // colours and enabled state and sends no further message, which ends the chain.
            if (msg.what == 1) {
                // Guards against a tick arriving before initView has found the button.
                if (sendCodeButton == null) {
                    return;
                }
                if (countdown == 0) {
                    sendCodeButton.setText("获取验证码");
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setBackgroundColor(ContextCompat.getColor(PhoneCodeTestActivity.this, R.color.gray_eee4f5));
                    sendCodeButton.setTextColor(ContextCompat.getColor(PhoneCodeTestActivity.this, R.color.purple_800050));
                } else {
                    if (countdown == 60) {
                        sendCodeButton.setEnabled(false);
                        sendCodeButton.setBackgroundColor(ContextCompat.getColor(PhoneCodeTestActivity.this, R.color.gray_eee4f5));
                        sendCodeButton.setTextColor(ContextCompat.getColor(PhoneCodeTestActivity.this, R.color.gray_16));
                    }
                    // Uses a post-decrement, so the text shows the current value and the next tick
                    // sees one less.
                    sendCodeButton.setText(countdown-- + "秒后重发");
                    Message message = new Message();
                    message.what = 1;
                    countdownHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_code_test);
        hasCodeInput = false;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed first so the handler neither updates views of a destroyed
        // activity nor keeps it alive through queued messages.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LogoutPresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        backLayout = findViewById(R.id.backLayout);
        phoneHint = findViewById(R.id.textHint);
        codeInput = findViewById(R.id.edPhoneNum);
        sendCodeButton = findViewById(R.id.textGetCode);
        submitButton = findViewById(R.id.textSignup);
        phoneNumber = PrefsUtil.getString("last_mobile");
        // Shows only the first three digits: an 11-digit number beginning 138 appears as 138
        // followed by eight asterisks. An empty number, or one of four characters or fewer, shows
        // only asterisks.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 4) {
            phoneHint.setText("申请注销手机号：" + phoneNumber.substring(0, 3) + "********");
        } else {
            phoneHint.setText("申请注销手机号：********");
        }
        // Submit starts inactive and looks active only once the input holds non-blank text.
        submitButton.setBackgroundResource(R.drawable.confirm_background_off);

    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppLogger.logInfo("devlog", "s.length===" + s.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because the text is trimmed, whitespace alone counts as no input.
                if (TextUtils.isEmpty(editable.toString().trim()) || editable.toString().trim().length() <= 0) {
                    hasCodeInput = false;
                    submitButton.setBackgroundResource(R.drawable.confirm_background_off);
                } else {
                    hasCodeInput = true;
                    submitButton.setBackgroundResource(R.drawable.confirm_background);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.textGetCode:
                // The saved number is trimmed before it is sent; checkNetwork shows a toast and
                // stops the request when offline.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (checkNetwork()) {
                        AnalyticsEvents.logEvent(AnalyticsEvents.logoutInputMobile, null);
                        presenter.requestCode(phoneNumber.trim());
                    }
                } else {
                    ToastUtils2.showSimpleToast(this, "手机号异常");
                }
                break;
            case R.id.textSignup:
                String code = codeInput.getText().toString().trim();
                if (!hasCodeInput) {
                    ToastUtils2.showSimpleToast(this, "请输入验证码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils2.showSimpleToast(this, "请输入验证码");
                } else {
                    //验证码只能是数字
                    Pattern p = Pattern.compile("[0-9]+");
                    // The whole trimmed text must be one or more ASCII digits, so "12a4" or "12
                    // 34" get the format toast.
                    boolean strFormat = p.matcher(code).matches();
                    if (strFormat) {
                        if (checkNetwork()) {
                            AnalyticsEvents.logEvent(AnalyticsEvents.logoutInputMobile, null);
                            presenter.verifyCode(code);
                        }
                    } else {
                        ToastUtils2.showSimpleToast(this, "验证码格式不正确");
                    }
                }
                break;
        }
    }

    /**
     * Returns the connection state and shows the network error toast when offline, so callers only
     * need to skip their request on false.
     */
    @Override
    public boolean checkNetwork() {
        boolean isConnected = NetworkUtil.isNetworkConnected(WodedagongApp.getInstance());
        if (!isConnected) {
            ToastUtils2.showResToast(WodedagongApp.getInstance(), R.string.network_error);
        }
        return isConnected;
    }

    @Override
    public void onCodeResult(boolean isSuccess, String msg, int code, String data) {
        AppLogger.logDebug("devlog","--------------test");
        if (isSuccess) {
            AnalyticsEvents.logEvent(AnalyticsEvents.loginGetCode, null);
            // The button is disabled at once; the first countdown tick disables and greys it
            // again.
            sendCodeButton.setEnabled(false);
            countdown = 60;
            countdownHandler.obtainMessage(1).sendToTarget();
        }

        if (!isSuccess) {
            // 301 and 302 are failure codes with their own messages. For 302, msg is shown as a
            // number of seconds only when CommonUtils.checkStringType(msg) returns 1; otherwise a
            // generic wait message appears. Any other failure shows the server's msg.
            if (code == 301) {
                showToast("短信验证码发送次数已超过上限");
            } else if (code == 302) {
                if (!TextUtils.isEmpty(msg) && (CommonUtils.checkStringType(msg)) == 1) {
                    showToast("还有" + msg + "秒才能重新获取验证码");
                } else {
                    showToast("等会再获取验证码吧~");
                }
            } else {
                showToast(msg);
            }
        }
    }

    @Override
    public void onVerifyResult(boolean ok, String msg, int errCode, int pageCode) {
        // Proceeds only when ok is true and the fourth argument is 1. The third argument is
        // forwarded as the itemCode extra, which LogoutSureSecActivity passes to requestLogout.
        if (ok && pageCode == 1) {
            Intent intent = new Intent(PhoneCodeTestActivity.this, LogoutSureSecActivity.class);

            // 验证成功之后，将上个页面选中注销的原因传到下个页面
            intent.putExtra("itemCode", String.valueOf(errCode));
            intent.putExtra("itemTitle", getIntent().getStringExtra("itemTitle"));
            startActivity(intent);
        } else {
            ToastUtils2.showSimpleToast(PhoneCodeTestActivity.this, "验证失败");
        }
    }

    @Override
    public void onLogoutSubmitResult(boolean isOk, String info, int count, String code) {

    }

    @Override
    public void onLogoutFinished(boolean success) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        AppLogger.logDebug("devlog","LogoutClose");
        // Type 9 is posted when the user cancels on LogoutSureSecActivity.
        if (event.type == 9) {

            finish();
        }
    }
}
