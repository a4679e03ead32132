/*
 * Runs the launch screen: it resets stored preferences after a version change, waits for privacy
 * consent, then chains a WdAls request, a server-time fetch and an update check before routing
 * onward. Control moves through SplashPresenter callbacks: WdAls success calls getServerTime,
 * getTimeStepSuccess calls checkUpDate, and checkUpdateSuccess hands off to DownLoadUtils, whose
 * listener mostly ends in goActivity. A token refresh for logged-in users runs alongside.
 * oldVersion is set in initializeViewsAndData and shared with goActivity, which uses it to choose
 * between the guide and main routes.
 */
package com.brideza.mydagong.mywork.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.download.listener.UpdateAppListener;
import com.brideza.mydagong.mywork.download.utils.DownLoadUtils;
import com.brideza.mydagong.mywork.ui.dialog.PrivacyDialog;
import com.brideza.mydagong.mywork.ui.dialog.TipDialog;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;
import com.brideza.networklib.pojo.zxzp.res.RefreshTokenRes;
import com.brideza.networklib.pojo.zxzp.res.ServerTimeRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.utils.UserSpUtils;
import com.brideza.networklib.wdals.RefreshTokenUtil;
import com.brideza.networklib.wdals.WdAlsUtils;
import com.brideza.networklib.wdals.listener.CallBackListener;
import com.brideza.networklib.wdals.listener.RefreshTokenCallBackListener;
import com.brideza.networklib.wdals.pojo.WdAlsBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 启动页
 */
public class SplashActivity extends BaseMvpActivity<SplashView, SplashPresenter> implements SplashView {

    /**
     * Retry bookkeeping for the server-time request, read and changed only by getTimeStepFaild.
     */
    private int mTryCnt = 0;
    private final int MAX_TRY = 2;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void beforeOnCreate() {
        super.beforeOnCreate();
        setStatusBarMode(true);
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initializeViewsAndData() {
        KLog.i(TAG, getApplicationInfo().processName + ".fileprovider");
        setStatusBarMode(false);

        // On a first launch the stored value is empty, so oldVersion stays "" even after the save
        // below, and the next block runs too; goActivity later sees the same "" and picks the
        // guide route.
        oldVersion = SharedPreferencesUtils.getString(this, "app_installed_version", "");
        if (TextUtils.isEmpty(oldVersion)) {
            SharedPreferencesUtils.saveString(this, "app_installed_version", "5.5.8");
        }
        if (!oldVersion.equals("5.5.8")) {
            // Any stored version other than 5.5.8, including none, wipes all preferences; the
            // phone number is read first and written back so it survives the wipe.
            String phone = SharedPreferencesUtils.getString(this,"user_info_phone_num","");
            SharedPreferencesUtils.clearn(this);
            SharedPreferencesUtils.saveString(this,"user_info_phone_num",phone);
        }
        // Startup work waits for consent: until isagreepri is stored as true, the dialog is shown
        // and initDefaultData is left to its confirm button.
        boolean isAgreePri = SharedPreferencesUtils.getBoolean(this, "isagreepri", false);
        if (!isAgreePri) {
            showPriDialog();
        } else {
            initDefaultData();
        }
    }

    /**
     * Starts two requests side by side. Only WdAls success starts the server-time and update
     * chain; on WdAls failure the stored bean is emptied and nothing further is started from here.
     */
    public void initDefaultData() {

        WdAlsUtils.req(this, new CallBackListener() {
            @Override
            public void success(WdAlsBean bean) {
                KLog.i(TAG, "WDALS 获取成功===>", bean.toString());
                // The bean is stored as JSON under wdals_bean; the failure branch stores an empty
                // string under the same key.
                SharedPreferencesUtils.saveString(SplashActivity.this, "wdals_bean", GsonUtils.objectToJsonStr(bean));
                getPresenter().getServerTime();
                MyApplication.getApp().initBaiduLbs();
                MyApplication.getApp().initBugly();
            }

            @Override
            public void faild(String erro) {
                KLog.e(TAG, "WDALS 请求失败！" + erro);
                SharedPreferencesUtils.saveString(SplashActivity.this, "wdals_bean", "");

            }
        });

        // The token refresh runs only for a logged-in user and plays no part in routing; each
        // outcome switches to the UI thread via runOnUiThread before touching preferences or the
        // HUD.
        boolean isLogin = UserSpUtils.isLogined(this);
        if (isLogin) {
            RefreshTokenUtil.sendPostRequest(UserSpUtils.getUserToken(this), new RefreshTokenCallBackListener() {
                @Override
                public void success(RefreshTokenRes res) {
                    runOnUiThread(() -> {
                        // Only token and expire change on the saved user; its other fields stay as
                        // stored.
                        UserRes userBean = UserSpUtils.getUserBean(SplashActivity.this);
                        userBean.setToken(res.getToken());
                        userBean.setExpire(res.getExpire());
                        UserSpUtils.setUserInfoBean(SplashActivity.this, userBean);
                    });
                }

                @Override
                public void faild(RefreshTokenRes error) {
                    // A failed refresh takes the same path as a forced re-login.
                    goLogin();
                }

                @Override
                public void goLogin() {
                    // The saved user is replaced by one holding only the phone number, which drops
                    // the old token. The main page, once open, opens the login page over itself on
                    // the sticky "Go_Login".
                    runOnUiThread(() -> {
                        showFailedHUD("请重新登录！");
                        String phone = SharedPreferencesUtils.getString(SplashActivity.this, "user_info_phone_num", "");
                        UserRes userRes = new UserRes();
                        userRes.setPhone(phone);
                        UserSpUtils.setUserInfoBean(SplashActivity.this, userRes);
                        EventBus.getDefault().postSticky("Go_Login");
                    });
                }
            });
        }
    }

    /**
     * Created on the first showPriDialog call and reused, so re-showing it after the tip dialog
     * keeps the same listener.
     */
    PrivacyDialog privacyDialog;

    private void showPriDialog() {
        if (null == privacyDialog) {
            privacyDialog = new PrivacyDialog(this);
            // Not cancelable, so its two buttons are the only way out.
            privacyDialog.setCancelable(false);
            privacyDialog.setOnDialogClickListener(new PrivacyDialog.OnDialogClickListener() {
                @Override
                public void confirm(PrivacyDialog dialog) {
                    if (privacyDialog.isShowing()) privacyDialog.dismiss();
                    // Consent is saved before initDefaultData, so the next launch skips the
                    // dialog.
                    SharedPreferencesUtils.saveBoolean(SplashActivity.this, "isagreepri", true);
                    initDefaultData();
                }

                @Override
                public void cancle(PrivacyDialog dialog) {
                    if (privacyDialog.isShowing()) privacyDialog.dismiss();
                    // Declining opens a reminder: its confirm re-shows the privacy dialog, its
                    // cancel ends the process with System.exit.
                    TipDialog tipDialog = new TipDialog(SplashActivity.this, "提醒", "你需要同意《我打隐私政策》方可使用本软件", "退出应用",
                            "查看协议");
                    tipDialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void confirm(TipDialog dialog) {
                            dialog.dismiss();
                            showPriDialog();
                        }

                        @Override
                        public void cancle(TipDialog dialog) {
                            dialog.dismiss();
                            System.exit(0);
                        }
                    });
                    tipDialog.show();
                }
            });
        }
        if (!privacyDialog.isShowing()) privacyDialog.show();
    }

    /**
     * Uses reflection to fetch the current ActivityThread and set its mHiddenApiWarningShown field
     * to true. Each block catches and logs its own exception, so a failure in the first does not
     * stop the second.
     */
    private void closeAndroidPDialog() {
        Class aClass = null;
        try {
            aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(TAG, e.getMessage());
        }

        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(TAG, e.getMessage());
        }
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    public void checkAllPermissionRequltAndReqcode(boolean isAllRight, int reqcode) {
        // When other activities sit below the splash in its task and it was started by a launcher
        // MAIN intent, this copy finishes instead of routing again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // When any permission is denied, nothing is started from here.
        if (isAllRight) {
            goActivity();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void getTimeStepSuccess(ServerTimeRes bean) {
        KLog.i(TAG, bean.getTimestamp());
        UserSpUtils.setTimeStep(this, bean.getTimestamp());
        getPresenter().checkUpDate();
    }

    @Override
    public void getTimeStepFaild(String message) {
        // Counted before the comparison, so with MAX_TRY 2 the first failure gives 1 and a retry
        // 200 ms later on the main looper, and the second gives 2 and the error.
        mTryCnt++;
        if (mTryCnt < MAX_TRY) {
            //应该尝试重新连接
            new Handler(Looper.getMainLooper()).postDelayed(() -> getPresenter().getServerTime(), 200);
            return;
        }

        showFailedHUD("获取服务端时间异常：" + message);

        // The activity closes two seconds after the error HUD, leaving the message visible that
        // long.
        new Handler().postDelayed(() -> {
            finish();
        }, 2000);
    }

    /**
     * Holds the version string read at startup; goActivity compares it with 5.5.8.
     */
    String oldVersion = "";

    @Override
    public void checkUpdateSuccess(CheckUpdateResponse bean) {
        //cancle或confirm之后，调用goActivity去选择跳哪个页面
        DownLoadUtils utils = new DownLoadUtils(SplashActivity.this, bean, false);
        // Every path here ends in goActivity except two: a retryable failure repeats checkUpDate,
        // and isShouldUpdate(true) leaves control with DownLoadUtils.
        utils.setDownloadListener(new UpdateAppListener() {
            @Override
            public void isShouldUpdate(boolean isShouldUpdate) {
                if (!isShouldUpdate) {
                    goActivity();
                }
            }

            @Override
            public void upDateLaterClick() {
                goActivity();
            }

            @Override
            public void upDateFaild(boolean isShouldRetry) {
                if (isShouldRetry) {
                    //重新检查更新
                    getPresenter().checkUpDate();
                } else {
                    goActivity();
                }
            }

            @Override
            public void goNext() {
                goActivity();
            }
        });
        utils.checkUpdate();
    }

    @Override
    public void checkUpdateFaild(String message) {
        showFailedHUD(message);
        // Update-check errors, including server failures passed on by the presenter, close the
        // splash after two seconds without routing.
        new Handler().postDelayed(() -> {
            finish();
        }, 2000);
    }

    /**
     * Waits three seconds, then opens /MAIN/GUIDE when the stored version was not 5.5.8 (a first
     * launch included) and /APP/MAIN otherwise, and finishes the splash so Back does not return to
     * it.
     */
    public void goActivity() {
        new Handler().postDelayed(() -> {
            if (!oldVersion.equals("5.5.8")) {
                ARouter.getInstance().build("/MAIN/GUIDE").navigation();
            } else {
                ARouter.getInstance().build("/APP/MAIN").navigation();
            }
            finish();
        }, 3000);
    }
}
