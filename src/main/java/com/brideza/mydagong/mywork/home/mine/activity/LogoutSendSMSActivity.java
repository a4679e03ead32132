/*
 * Verifies the account's phone by SMS code as the middle step of cancellation. initView reads the
 * stored user's phone into userPhone and shows it masked. Tapping the captcha link starts a
 * 60-second countdown and asks the server to send a code to that phone. Tapping next sends the
 * typed code, and only a successful answer with subCode 1 routes to the confirmation screen. The
 * Timer and the time counter are shared by the countdown task and onDestroy.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tt.baselib.base.activity.BaseActivity;
import com.tt.baselib.utils.ToastUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.zxzp.req.LogoutSendSMSReq;
import com.brideza.networklib.pojo.zxzp.req.LogoutVerifySMSReq;
import com.brideza.networklib.pojo.zxzp.res.GetCaptchaRes;
import com.brideza.networklib.pojo.zxzp.res.LogoutVerifySMSRes;
import com.brideza.networklib.utils.ReqBodyUtils;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LogoutSendSMSActivity extends BaseActivity {
    @BindView(R.id.tv_logout_phone)
    public TextView mTvLogoutPhone;
    @BindView(R.id.captchaEditText)
    public EditText mCaptchaEditText;
    @BindView(R.id.queryCaptchaTextView)
    public TextView mQueryCaptchaTextView;
    @BindView(R.id.tv_next)
    public TextView mTvNext;
    /**
     * Set once in initView; both server requests rely on it. It becomes an empty string if reading
     * the stored user fails.
     */
    String userPhone;

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_logout_send_smsactivity;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initView();
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("手机号验证");
    }

    private void initView() {
        // Any exception while reading the stored user or writing the label leaves userPhone empty
        // and shows a dash in place of the number.
        try {
            userPhone = UserSpUtils.getUserBean(this).getPhone();
            mTvLogoutPhone.setText("申请注销手机号：" + hidePhoneByRegular(userPhone));
        } catch (Exception e) {
            e.printStackTrace();
            userPhone = "";
            mTvLogoutPhone.setText("申请注销手机号: -");
        }
    }

    /**
     * 隐藏手机号中间四位正则表达式实现
     * Simple to use regular expressions to achieve
     *
     * @param mobileNum 手机号
     * @return 电话号码
     */
    static String hidePhoneByRegular(String mobileNum) {
        // Empty input, or input whose length is not 11, is returned unchanged.
        if (TextUtils.isEmpty(mobileNum) || mobileNum.length() != 11) return mobileNum;
        // Three digits, four digits and four digits are matched, and only the outer groups are
        // kept. For example, 12345678901 becomes 123****8901. An 11-character string that is not
        // all digits does not match and comes back as it was.
        return mobileNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 获取验证码
     */
    public void getCheckCode(String mobile) {
        LogoutSendSMSReq logoutCodeReq = new LogoutSendSMSReq();
        logoutCodeReq.setMobile(mobile);
        HttpData.getInstance().getLogoutCode(new BaseObserver<GetCaptchaRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<GetCaptchaRes> getCaptchaResBaseHttpEntry) throws Exception {
                if (getCaptchaResBaseHttpEntry.isSuccess()) {
                    showSuccessHUD("验证码发送成功");
                } else {
                    showFailedHUD(getCaptchaResBaseHttpEntry.getMessage());
                }
                // Runs after any server answer, success or not, so the user can type the code
                // straight away.
                mCaptchaEditText.requestFocus();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The countdown started in onBindClick keeps running even when this request fails.
                showFailedHUD("验证码获取失败");
            }
        }, ReqBodyUtils.buildReqBodyZX(logoutCodeReq, false));
    }

    /**
     * 校验（匹配）验证码
     */
    public void checkCode(String mobile, String code) {
        // The caller has already trimmed the input, so whitespace alone counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(code)) {
            showFailedHUD("请输入验证码");
            return;
        }
        LogoutVerifySMSReq logoutVerifySMSReq = new LogoutVerifySMSReq();
        logoutVerifySMSReq.setVCode(code);
        HttpData.getInstance().checkLogoutCode(new BaseObserver<LogoutVerifySMSRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<LogoutVerifySMSRes> verifyCodeResBaseHttpEntry) throws Exception {
                if (verifyCodeResBaseHttpEntry.isSuccess()) {
                    // Only subCode 1 moves on. Any other subCode, and an unsuccessful entry, show
                    // the same failure HUD.
                    if (verifyCodeResBaseHttpEntry.getData().getSubCode() == 1) {
                        // This screen is not finished here, so going back from the confirmation
                        // screen returns to it.
                        ARouter.getInstance().build("/MINE/LOGOUT/SURE").navigation();
                    } else {
                        showFailedHUD("验证失败");
                    }
                } else {
                    showFailedHUD("验证失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Shows the throwable's own message as a plain toast instead of a fixed text.
                ToastUtils.showNOrmalToast(LogoutSendSMSActivity.this, e.getMessage());
            }
        }, ReqBodyUtils.buildReqBodyZX(logoutVerifySMSReq, false));
    }

    /**
     * A new Timer is created for each countdown. time counts down from 60 and is put back to 60
     * when a countdown ends.
     */
    Timer timer;
    int time = 60;

    private void getCodeTimer() {
        // The first tick is scheduled with no delay and disables the link for the rest of the
        // countdown.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the view updates are posted to the UI
                // thread.
                runOnUiThread(() -> {
                    try {
                        // The first tick turns 60 into 59 and shows "59s 后重试". The 60th tick,
                        // about 59 seconds later, drops time to 0 and takes the reset branch.
                        --time;
                        if (time < 1) {
                            // Cancelling stops further ticks, and the reset means the next tap
                            // starts again from 60.
                            timer.cancel();
                            time = 60;
                            mQueryCaptchaTextView.setClickable(true);
                            mQueryCaptchaTextView.setText("获取验证码");
                        } else {
                            mQueryCaptchaTextView.setText(time + "s 后重试");
                            mQueryCaptchaTextView.setClickable(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        };
        // Zero delay, then a tick every 1000 ms.
        timer.schedule(task, 0, 1000);
    }


    @OnClick({R.id.queryCaptchaTextView, R.id.tv_next})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.queryCaptchaTextView:
                // The countdown starts before the request is made and does not depend on its
                // result.
                getCodeTimer();
                getCheckCode(userPhone);
                break;
            case R.id.tv_next:
                checkCode(userPhone, mCaptchaEditText.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no countdown was ever started. Cancelling stops the task from touching views
        // after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
