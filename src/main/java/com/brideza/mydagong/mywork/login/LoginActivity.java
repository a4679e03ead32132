/*
 * Signs a user in with a phone number and a texted code through one of two request paths, picked
 * once in initializeViewsAndData. When the Application is a BaseApplication, cLogin sends the code
 * and login requests and answers through showCertCode, showError and onUserLogin. Otherwise
 * LoginPresenter's checkBlackName and loginCenter are used, and loginSuccess stores the user and
 * asks for personal info, which getPersonInfoSuccess saves before closing the page. Getting a code
 * starts a one-second Timer that keeps the code button disabled until its count runs out, and
 * isAgree, kept in step with the checkbox, gates the login button.
 */
package com.brideza.mydagong.mywork.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.utils.StringUtils;
import com.tt.baselib.utils.ToastUtils;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.bean.UserLogin;
import com.brideza.mydagong.mywork.bean.UserTempInfo;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.domain.event.LoginEvent;
import com.brideza.mydagong.mywork.eventbus.EventBusMessageWrap;
import com.brideza.mydagong.mywork.login.securit.SecurityVerificationActivity;
import com.brideza.mydagong.mywork.login.securit.reinput.ReInputNamePresenter;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.TimeUtils;
import com.brideza.networklib.pojo.zxzp.res.GetCaptchaRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Login by phone number and verification code. Login is refused until the terms checkbox is
 * ticked. On success the user is stored, a sticky event is posted and the page closes.
 * Version C's screens open it under their BaseApplication: there the code and the login go to C's
 * server, and the login is left as C reads it (see onUserLogin).
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView, ErrorCorrModule.ReInputView {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_sjh)
    public TextView mTvSjh;
    @BindView(R.id.et_sjh)
    public EditText mEtSjh;
    @BindView(R.id.tv_hqyzm)
    public TextView mTvHqyzm;
    @BindView(R.id.ll_yzm)
    public LinearLayout mLlYzm;
    @BindView(R.id.et_yzm)
    public EditText mEtYzm;
    @BindView(R.id.tv_0)
    public TextView mTv0;
    @BindView(R.id.tv_1)
    public TextView mTv1;
    @BindView(R.id.tv_2)
    public TextView mTv2;
    @BindView(R.id.serviceTermsTextView)
    public TextView mServiceTermsTextView;
    @BindView(R.id.cb_button)
    public CheckBox mCbButton;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_h_resources)
    public TextView mTvHResources;
    @BindView(R.id.tv_h_phone)
    public TextView mTvHPhone;
    @BindView(R.id.tv_b_license)
    public TextView mTvBLicense;
    @BindView(R.id.bt_login)
    public Button mBtLogin;
    @BindView(R.id.bt_login_yj)
    public Button mBtLoginYJ;
    @BindView(R.id.ll_yjdl)
    public LinearLayout mLlYjdl;
    @BindView(R.id.tv_bottom)
    public TextView mTvBottom;
    public  View mVYjdl;
    /**
     * Countdown timer for the code button; a new one is made for each countdown and is cancelled
     * when the count runs out or the page is destroyed.
     */
    Timer timer;
    /**
     * Seconds left on the countdown; it is set back to 60 when a countdown ends so that the next
     * one starts full.
     */
    int time=60;
    /**
     * Mirrors the terms checkbox; login clicks are refused while it is false.
     */
    boolean isAgree = false;
    /**
     * Version C's code and login requests; null under version B's Application.
     */
    private ReInputNamePresenter cLogin;



    @Override
    protected void initializeViewsAndData() {
        setStatusBarMode(true);
        // cLogin stays null under any other Application, and each branch that uses it checks for
        // null first.
        if (getApplication() instanceof BaseApplication) {
            cLogin = new ReInputNamePresenter(this, BaseApplication.getInstance().getComponent().apiService());
        }
        // Prefills the phone number saved by getPersonInfoSuccess and puts the cursor after it.
        String sp = SharedPreferencesUtils.getString(this, "user_info_phone_num", "");
        if (!TextUtils.isEmpty(sp)){
            mEtSjh.setText(sp);
            mEtSjh.setSelection(sp.length());
        }
        // The checkbox starts unticked because isAgree starts false.
        mCbButton.setChecked(isAgree);
        mCbButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isAgree =isChecked;
                // Setting the state it already has does not fire this listener again, so there is
                // no loop.
                mCbButton.setChecked(isAgree);
                if (isAgree) {
                    mCbButton.setButtonDrawable(R.drawable.icon_bg_select);
                } else {
                    mCbButton.setButtonDrawable(R.drawable.icon_check_no);
                }
            }
        });
    }



    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    public void checkAllPermissionRequltAndReqcode(boolean isAllow, int currentRequestCode) {
        // Only a refusal is reported; granted permissions need no action here.
        if (!isAllow) {
            showFailedHUD("权限未开");
        }
    }


    /**
     * Ticks once a second starting now, and each tick runs on the UI thread so that time and the
     * button are touched only there. Tracing from 60: the first tick shows 59s and the 59th shows
     * 1s. The 60th, about 59 seconds in, drops time to 0, cancels the timer, resets time to 60 and
     * re-enables the button.
     */
    private void getCodeTimer() {
        try {
            timer =new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                            time=time-1 ;
                            if ( time<1 ) {
                                timer.cancel();
                                time = 60;
                                // The button field is checked first because it may be null by the
                                // time a tick runs.
                                if (mTvHqyzm != null) {
                                    mTvHqyzm.setClickable(true);
                                    mTvHqyzm.setText("获取验证码");
                                }
                            } else {
                                if (mTvHqyzm != null) {
                                    mTvHqyzm.setText(time + "s" + " 后重试");
                                    mTvHqyzm.setClickable(false);
                                }
                            }
                    });
                }
            };
            timer.schedule(timerTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the countdown so that no tick runs after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ( timer!=null){
            timer.cancel();
            timer=null;
        }
    }


    /**
     * Also called by showCertCode with null, so it must not read its argument.
     */
    @Override
    public void getCheckCodeSuccess(GetCaptchaRes getCaptchaRes) {
        ToastUtils.showNOrmalToast(this, "验证码发送成功！");
        mEtYzm.requestFocus();
    }

    @Override
    public void showFaild(String message) {
        showFailedHUD(message);
    }

    /**
     * End of the presenter path: stores the personal info, saves the trimmed phone for the next
     * prefill and posts a sticky EventBusMessageWrap before closing.
     */
    @Override
    public void getPersonInfoSuccess(PersonalInfoRes personalInfoRes) {
        showSuccessHUD("登录成功");
        UserSpUtils.updateUser(this,personalInfoRes);
        SharedPreferencesUtils.saveString(this, "user_info_phone_num", mEtSjh.getText().toString().trim());
        EventBus.getDefault().postSticky(new EventBusMessageWrap(3000));
        // Closing waits 1.5 seconds so the success HUD can be seen.
        new Handler().postDelayed(() -> {
           finish();
        }, 1500);

    }

    /**
     * Stores the login result first, then asks the presenter for personal info.
     */
    @Override
    public void loginSuccess(UserRes userRes) {
        UserSpUtils.setUserInfoBean(this, userRes);
        getPresenter().getPersonalInfo();
    }

    /**
     * Routes clicks by view id; an id with no matching case falls to default and does nothing.
     */
    @OnClick({2131231522, 2131231562, 2131231561, 2131231563, 2131231069, 2131231152, 2131230863, 2131230864,
            2131230884, 2131231515, 2131231516, 2131231382})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hqyzm:
                // A number that fails isMobileNo stops here, before the countdown or any request.
                if (!StringUtils.isMobileNo(mEtSjh.getText().toString().trim())) {
                    ToastUtils.showNOrmalToast(this, "手机号格式不正确！");
                    return;
                }

                // The countdown starts before the request is sent and runs whatever the request's
                // outcome.
                getCodeTimer();
                // When cLogin is present, the presenter's checkBlackName is not called.
                if (cLogin != null) {
                    cLogin.getCertCode(mEtSjh.getText().toString().trim());
                    break;
                }
                getPresenter().checkBlackName(mEtSjh.getText().toString().trim());
                break;
            // The two terms links open the web page route with a title; the company rows below
            // open /company/info with type 0, 1 or 2, the three cases CompanyInfoActivity shows.
            case R.id.serviceTermsTextView:
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", "隐私政策")
                        .withString("path", "https://jobs.example/PrivacyPlicy")
                        .navigation();
                break;
            case R.id.tv_1:
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", "用户协议")
                        .withString("path", "https://jobs.example/UserPlicy")
                        .navigation();
                break;
            case R.id.tv_b_license:
                ARouter.getInstance().build("/company/info")
                        .withInt("type",0)
                        .navigation();
                break;
            case R.id.tv_h_resources:
                ARouter.getInstance().build("/company/info")
                        .withInt("type",1)
                        .navigation();
                break;
            case R.id.tv_h_phone:
                ARouter.getInstance().build("/company/info")
                        .withInt("type",2)
                        .navigation();

                break;
            case R.id.bt_login:
                // Without agreement only a toast is shown and no request is sent.
                if (!isAgree) {
                    ToastUtils.showNOrmalToast(this, "请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // On the cLogin path this HUD is dismissed in onUserLogin or replaced by the
                // failure HUD from showError.
                showLoadingHUD("登录中……");
                if (cLogin != null) {
                    cLogin.login(false, mEtSjh.getText().toString().trim(), mEtYzm.getText().toString().trim());
                    break;
                }
                getPresenter().loginCenter(mEtSjh.getText().toString().trim(), mEtYzm.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Fills the code field with the code it is given, then shows the same toast and focus as for a
     * texted code.
     */
    @Override
    public void showCertCode(String certCode) {
        mEtYzm.setText(certCode);
        getCheckCodeSuccess(null);
    }

    /**
     * The code is not used; only the message is shown.
     */
    @Override
    public void showError(int code, String msg) {
        showFailedHUD(msg);
    }

    /**
     * Version C's login: a user whose ID card is on record passes the security check, which shows
     * the cached user's name, takes the login from the sticky 1991 and closes this page; any other
     * user is signed in at once.
     */
    @Override
    public void onUserLogin(UserLogin userLogin) {
        // The loading HUD from the login click is closed first on both branches.
        dismissHUD();
        if (userLogin.isCheckIDCard()) {
            // Keeps the login details as temporary info in UserSession, together with the phone
            // typed on this page.
            UserSession.getInstance().setTempInfo(new UserTempInfo(userLogin.getServerTimeStamp(), userLogin.getToken(),
                    userLogin.getUserID(), userLogin.getUUID(), mEtSjh.getText().toString().trim(), userLogin.getRealName()));
            RxBus2.getInstance().postSticky(1991, userLogin);
            // The cached user info is a fresh object with only the name set.
            UserInfoResBean checked = new UserInfoResBean();
            checked.setName(userLogin.getRealName());
            RecruitCacheManager.getInstance().setUserInfo(checked);
            startActivity(new Intent(this, SecurityVerificationActivity.class));
            return;
        }
        // Persists the token, IDs, expiry and phone; the IDs are widened to long before being
        // stored.
        SpUtils.put("Token", userLogin.getToken());
        SpUtils.put("Uid", (long) userLogin.getUserID());
        SpUtils.put("Uuid", (long) userLogin.getUUID());
        SpUtils.put("ExpireTimeStamp", userLogin.getTokenExpireTimeStamp());
        // Stores server time minus local time; for example, server 1000 and local 990 store 10.
        SpUtils.put("TimeStampDelta", userLogin.getServerTimeStamp() - TimeUtils.now());
        SpUtils.put("Phone", mEtSjh.getText().toString().trim());
        // Then sets the IDs on the session, announces a LoginEvent through RxBus and closes the
        // page, with no success HUD on this path.
        UserSession.getInstance().setUserId(userLogin.getUserID());
        UserSession.getInstance().setUuid(userLogin.getUUID());
        RxBus.getInstance().post(new LoginEvent());
        finish();
    }

    /**
     * Does nothing; a completed login is handled in onUserLogin.
     */
    @Override
    public void onLoginSuccess() {
    }

    /**
     * Does nothing; clicks go through onBindClick.
     */
    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_login;
    }
}
