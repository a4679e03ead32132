/*
 * Login screen with two routes: a phone number plus SMS captcha sent through LoginPresenter, and a
 * one-key login through OneKeyLoginManager whose SDK result is repacked into a OneKeyReq for the
 * presenter. The presenter reports back through onCaptchaSent and onLoginResult. A successful
 * login sets RESULT_OK, posts bus and analytics events and finishes the screen. A Handler
 * countdown keeps the captcha button disabled while a resend is pending. The one-key entry is
 * visible only while READ_PHONE_STATE is held, and once a date stamp in PrefsUtil records today's
 * answer, the explanation dialog is skipped for the rest of that day.
 */
package com.brideza.mydagong.mywork.function.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.callback.CancelableConfirmListener;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.entity.result.OneKeyRsp;
import com.brideza.mydagong.mywork.function.me.OneKeyLoginConfigFactory;
import com.brideza.mydagong.mywork.function.web.WebViewActivity;
import com.brideza.mydagong.mywork.ui.DialogHelper;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 登录
 */
public class LoginActivity extends DgzsBaseActivity<LoginPresenter> implements LoginView, EasyPermissions.PermissionCallbacks, View.OnClickListener {

    @BindView(R.id.mTitleView)
    TextView mTitleView;

    @BindView(R.id.mCommonToolbar)
    Toolbar mCommonToolbar;

    @BindView(R.id.mPhoneEditText)
    EditText mPhoneEditText;

    @BindView(R.id.mCaptchaEditText)
    EditText mCaptchaEditText;

    @BindView(R.id.mDivider)
    View mDivider;

    @BindView(R.id.mQueryCaptchaTextView)
    TextView mQueryCaptchaTextView;

    @BindView(R.id.mLoginButton)
    Button mLoginButton;
    private CheckBox agreeCheckBox;
    private TextView licenseTextView;
    private TextView humanResourceTextView;
    private TextView hotlineTextView;
    /**
     * Holds the address of the last legal page opened from onClick; it is written only there.
     */
    private String currentUrl;
    private TextView agreementTextView;
    private TextView agreeTextView;

    /**
     * Gate for the captcha login button. onCreate resets it to false, and both the checkbox
     * listener and the tv_agree click change it.
     */
    private boolean agreed;
    private TextView oneKeyLoginTextView;

    /**
     * 弹出Toast并跳转到LoginActivity
     */
    public static void startForResult(Activity activity, int requestCode) {
        // RESULT_OK reaches the caller's onActivityResult for requestCode only through a
        // successful onLoginResult; the toast is shown right after the launch is requested.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
        app.util.ToastUtils2.showCustomToast(activity, "请登录后再操作");
    }

    /**
     * UI线程Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Each what==1 message shows one tick and schedules the next one second later. After
        // onCaptchaSent sets 60, the screen shows "60秒后重发" through "1秒后重发", and on the following
        // tick countdown is 0, so the button is re-enabled and no further message is sent.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // A delayed tick can arrive after unbind has nulled the bound view, so the tick is
                // dropped instead of dereferencing null.
                if (mQueryCaptchaTextView == null) {
                    return;
                }
                // At zero the button is restored to its idle text, colours and enabled state, and
                // returning without a resend ends the loop.
                if (countdown == 0) {
                    mQueryCaptchaTextView.setText("获取验证码");
                    mQueryCaptchaTextView.setEnabled(true);
                    mQueryCaptchaTextView.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_dddddd));
                    mQueryCaptchaTextView.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_F78441));
                    return;
                }
                // Only the first tick, at 60, switches the button to its disabled look; later
                // ticks just update the text.
                if (countdown == 60) {
                    mQueryCaptchaTextView.setEnabled(false);
                    mQueryCaptchaTextView.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_dddddd));
                    mQueryCaptchaTextView.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_666666));
                }
                // Post-decrement shows the current value before lowering it, so 60 is displayed
                // and countdown becomes 59.
                mQueryCaptchaTextView.setText(countdown-- + "秒后重发");
                Message sendMsg = new Message();
                sendMsg.what = 1;
                handler.sendMessageDelayed(sendMsg, 1000);
            }
        }
    };

    /**
     * 验证码重发倒计时（秒），每秒减一
     */
    private int countdown = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // This button closes any SDK authorization page and then finishes the login screen itself.
        findViewById(R.id.dispatch_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                finish();
            }
        });
        agreed = false;
        oneKeyLoginTextView = findViewById(R.id.tv_onekey_login);
        agreeCheckBox = findViewById(R.id.cb_agreement);
        licenseTextView = findViewById(R.id.tv_license);
        humanResourceTextView = findViewById(R.id.tv_human_resource);
        hotlineTextView = findViewById(R.id.tv_hotline);
        agreementTextView = findViewById(R.id.tv_user_agreement);
        agreeTextView = findViewById(R.id.tv_agree);
        // The plain views above are looked up directly; bind is what fills the @BindView fields
        // used by initView and the countdown Handler.
        ButterKnife.bind(this);
        // Closes any one-key authorization page still open when this screen is created.
        OneKeyLoginManager.getInstance().finishAuthActivity();


    }


    @Override
    public void initPresenter() {
        // initView reads presenter.getSavedPhone(), so the presenter must be set up before
        // initView runs.
        presenter = new LoginPresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        TextView textView = findViewById(R.id.mTitleView);
        textView.setText(getTitle());

        // The text is set before the watcher is attached, so the watcher does not see this initial
        // value.
        mPhoneEditText.setText(presenter.getSavedPhone());
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = "BLACK_PHONE";
                String value = s.toString();
                // Every edit is mirrored into MMKV under BLACK_PHONE, so that key always holds the
                // field's current text.
                MMKV.defaultMMKV().encode(key, value);
            }
        });
        // Stores the restored phone directly, because the watcher missed the setText above.
        MMKV.defaultMMKV().encode("BLACK_PHONE", presenter.getSavedPhone());
        // Formats the button text with the app name from resources.
        mLoginButton.setText(getString(R.string.login_yijianlogin, getString(R.string.app_name)));
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void initListener() {
        // 设备权限的说明弹窗每天最多出现一次
        String limitDeviceOncePerDay = PrefsUtil.getString("limit_device_once_per_day");
        // A stored date equal to today means the dialog was already answered today. In that case
        // the one-key entry only follows the current permission state.
        if (!TextUtils.isEmpty(limitDeviceOncePerDay) && DateUtils.getCurrentDate(new Date()).equals(limitDeviceOncePerDay)) {
            if (!hasPhonePermission(WodedagongApp.getInstance())) {
                oneKeyLoginTextView.setVisibility(View.GONE);
            } else {
                oneKeyLoginTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!hasPhonePermission(WodedagongApp.getInstance())) {
                String content = "\t我们需要打开手机设备权限，向您开启一键登录功能。如不打开该权限，可能无法享受一键登录相关功能。";
                // The dialog appears only when the permission is missing and no answer has been
                // stored today.
                DialogHelper.showTipDialog(this, content, new CancelableConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Request code 1002 comes back through onRequestPermissionsResult, which
                        // EasyPermissions routes to onPermissionsGranted or onPermissionsDenied.
                        EasyPermissions.requestPermissions(
                                LoginActivity.this,
                                "应用需要设备权限",
                                1002,
                                (Manifest.permission.READ_PHONE_STATE));
                    }

                    @Override
                    public void onCancel() {
                        oneKeyLoginTextView.setVisibility(View.GONE);
                        // Cancelling stamps today's date, the same way the grant and deny
                        // callbacks do, so the dialog is not shown again today.
                        PrefsUtil.putString("limit_device_once_per_day", DateUtils.getCurrentDate(new Date()));
                    }
                });

            } else {
                oneKeyLoginTextView.setVisibility(View.VISIBLE);
            }
        }
        // The 500 is passed to the DebouncedClickListener constructor together with this activity.
        oneKeyLoginTextView.setOnClickListener(new OneKeyClickListener(this, 500));
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i("devlog", "isChecked-------------" + b);
                // The checkbox writes its state straight into agreed and swaps the drawable to
                // match.
                agreed = b;
                if (b) {
                    agreeCheckBox.setButtonDrawable(R.drawable.check_box);
                } else {
                    agreeCheckBox.setButtonDrawable(R.drawable.nocheck_box);
                }
            }
        });
        // These five views are all handled by onClick below.
        licenseTextView.setOnClickListener(this);
        humanResourceTextView.setOnClickListener(this);
        hotlineTextView.setOnClickListener(this);
        agreementTextView.setOnClickListener(this);
        agreeTextView.setOnClickListener(this);

    }

    @Override
    public void initData() {


    }

    /**
     * Returns false below API 23, and also when the package info cannot be read. For apps
     * targeting API 23 or higher it uses Context.checkSelfPermission; for lower targets it uses
     * PermissionChecker.
     */
    private static boolean hasPhonePermission(Context context) {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                return hasPermission;
            } else {
                if (packageInfo.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                    hasPermission = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                } else {
                    hasPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED;
                }
            }
        }
        return hasPermission;

    }


    @BlackList
    @OnClick({R.id.mQueryCaptchaTextView, R.id.mLoginButton, R.id.privacy})
    public void onViewClick(View view) {
        // Dispatches the three views bound by LoginActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.mQueryCaptchaTextView:
                if (checkNetwork()) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.loginInputMobile, null);
                    // Trims the number and removes inner spaces, so " 123 4567 " is sent as
                    // "1234567".
                    presenter.requestCaptcha(mPhoneEditText.getText().toString().trim().replaceAll(" ", ""));
                }
                break;
            case R.id.mLoginButton:
                // Without agreement the login stops here, before analytics or any network check.
                if (!agreed) {
                    showToast("请先勾选同意后再登录");
                    return;
                }
                MobclickAgent.onProfileSignIn("登录");
                if (checkNetwork()) {
                    checkPermissions(new String[0]);
                    // The phone number is cleaned the same way as for the captcha request, but the
                    // captcha text is passed as typed.
                    presenter.login(mPhoneEditText.getText().toString().trim().replaceAll(" ", ""), mCaptchaEditText.getText().toString());
                }
                break;


            case R.id.privacy:
                AnalyticsEvents.logEvent(AnalyticsEvents.loginViewServiceProtocol, null);
                String url = "https://web.example/privacy";
                WebViewActivity.start(LoginActivity.this, url, "隐私政策");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onCaptchaSent(boolean success, String data, int code, String entry) {
        if (success) {
            AnalyticsEvents.logEvent(AnalyticsEvents.loginGetCode, null);
            mQueryCaptchaTextView.setEnabled(false);
            countdown = 60;
            // The first tick is delivered at once, without the one-second delay.
            handler.obtainMessage(1).sendToTarget();
        }
        if (!success) {
            // 301 and 302 map to fixed messages; any other code shows the server text in data.
            switch (code) {
                case 301:
                    showToast("短信验证码发送次数已超过上限");
                    break;
                case 302:
                    // Only when CommonUtils.checkStringType returns 1 is data placed into the
                    // "seconds left" message.
                    if (!TextUtils.isEmpty(data) && CommonUtils.checkStringType(data) == 1) {
                        showToast("还有" + data + "秒才能重新获取验证码");
                    } else {
                        showToast("等会再获取验证码吧~");
                    }
                    break;
                default:
                    showToast(data);
            }
        }
    }

    @Override
    public void onLoginResult(boolean success, String msg, int code, final UserInfoEntity entity) {
        // The loading indicator is hidden first, whatever the outcome.
        hideLoading();
        if (success) {
            // The result must be set before finish() so the caller started via startForResult
            // receives RESULT_OK.
            setResult(RESULT_OK);
            RxEventBus.getInstance().post(90027, 1);
            JSONObject loginMap = new JSONObject();
            try {
                loginMap.put("loginSuccess",entity.getUserMobile());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsEvents.logEvent(AnalyticsEvents.login,loginMap);
            EventBus.getDefault().post(new MessageEvent(2));
            finish();
            // finish() does not end this method, so the sign-in and the final bus post still run.
            // entity is dereferenced only on success.
            MobclickAgent.onProfileSignIn(entity.getUserId()+"");

            RxEventBus.getInstance().post(90022, 1);

        } else {
            showToast(msg);
        }
    }

    @Override
    public void showDialog(boolean success, String message, int code, String entry) {
        // Finishes after the base dialog only on success; on failure the screen stays open.
        super.showDialog(success, message, code, entry);
        if (success) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to EasyPermissions is what triggers the granted or denied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LoginActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting shows the one-key entry and stamps today, so the explanation dialog is not
        // shown again today.
        oneKeyLoginTextView.setVisibility(View.VISIBLE);
        PrefsUtil.putString("limit_device_once_per_day", DateUtils.getCurrentDate(new Date()));
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        oneKeyLoginTextView.setVisibility(View.GONE);
        // Denial hides the one-key entry and stamps today, the same as cancelling the dialog.
        PrefsUtil.putString("limit_device_once_per_day", DateUtils.getCurrentDate(new Date()));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // Tapping the agree label flips the flag and updates the checkbox drawable to
                // match.
                agreed = ! agreed;
                if(agreed){
                    agreeCheckBox.setButtonDrawable(R.drawable.check_box);
                }else{
                    agreeCheckBox.setButtonDrawable(R.drawable.nocheck_box);
                }
                break;
            case R.id.tv_user_agreement:
                AnalyticsEvents.logEvent(AnalyticsEvents.loginViewServiceProtocol, null);
                currentUrl = "https://web.example/agreement";
                WebViewActivity.start(LoginActivity.this, currentUrl, "用户协议");
                break;
            case R.id.tv_hotline:
                AnalyticsEvents.logEvent(AnalyticsEvents.loginViewServiceProtocol, null);
                currentUrl = "https://web.example/informants_hotline_telephone";
                WebViewActivity.start(LoginActivity.this, currentUrl, "举报电话");
                break;
            case R.id.tv_license:
                AnalyticsEvents.logEvent(AnalyticsEvents.loginViewServiceProtocol, null);
                currentUrl = "https://web.example/business_license";
                WebViewActivity.start(LoginActivity.this, currentUrl, "营业执照");
                break;
            case R.id.tv_human_resource:
                AnalyticsEvents.logEvent(AnalyticsEvents.loginViewServiceProtocol, null);
                currentUrl = "https://web.example/human_resource_license";
                WebViewActivity.start(LoginActivity.this, currentUrl, "人力资源服务许可证");
                break;
        }
    }

    /**
     * Starts the SDK one-key login and sends a successful SDK result on to the presenter through
     * the held activity.
     */
    class OneKeyClickListener extends DebouncedClickListener {
        final LoginActivity loginActivity;

        OneKeyClickListener(LoginActivity loginActivity, int i) {
            super(i);
            this.loginActivity = loginActivity;
        }


        @Override
        @BlackList
        protected void onNoDoubleClick(View view) {

            // The theme, including an ExitClickListener that closes the page, must be set before
            // openLoginAuth so the opened page uses it.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyLoginConfigFactory.getCustomConfig(WodedagongApp.getInstance(),new ExitClickListener(OneKeyClickListener.this)));
            // The first callback reports whether the authorization page opened; the second reports
            // the login outcome.
            OneKeyLoginManager.getInstance().openLoginAuth(false, 1, (code, result) -> {
                Log.i("OneKeyLoginManager", "getOpenLoginAuthStatus " + "code=" + code + "result=" + result);
                // Any code other than 1000 while opening shows a toast; the page result is not
                // checked further.
                if (code != 1000) {
                    loginActivity.showToast("宝宝 免密登陆暂时不能用哦");
                }
            }, (code, result) -> {
                Log.i("OneKeyLoginManager", "getOneKeyLoginStatus " + "code=" + code);
                if (code == 1000) {
                    // Only a result wrapped in braces is parsed; any other text after code 1000 is
                    // dropped without a message.
                    if (result.startsWith("{") && result.endsWith("}")) {
                        Gson gson = new Gson();
                        // Fields are copied one by one from the parsed OneKeyRsp into the
                        // OneKeyReq, apart from the app key, which is set separately above.
                        OneKeyRsp oneKeyRsp = gson.fromJson(result, OneKeyRsp.class);
                        OneKeyReq oneKeyReq = new OneKeyReq();
                        oneKeyReq.setAppKey("YOUR_APP_KEY");
                        oneKeyReq.setAppId(oneKeyRsp.getAppId());
                        oneKeyReq.setAccessToken(oneKeyRsp.getAccessToken());
                        oneKeyReq.setTelecom(oneKeyRsp.getTelecom());
                        oneKeyReq.setTimestamp(oneKeyRsp.getTimestamp());
                        oneKeyReq.setRandoms(oneKeyRsp.getRandoms());
                        oneKeyReq.setSign(oneKeyRsp.getSign());
                        oneKeyReq.setVersion(oneKeyRsp.getVersion());
                        oneKeyReq.setDevice(oneKeyRsp.getDevice());
                        Log.i("OneKeyLoginManager", "Tyranny.getOneKeyLoginStatus 239: " + oneKeyReq.toString());
                        loginActivity.presenter.loginWithOneKey(oneKeyReq);
                    }
                }
            });
        }
    }

}
