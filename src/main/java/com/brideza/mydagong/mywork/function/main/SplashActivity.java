/*
 * Splash screen that resets startup state and then routes to the guide screen or to MainActivity.
 * initPresenter starts the H5 link fetch, and initView clears stored fields and logs out on a
 * fresh install. When online, initData starts the presenter's requests and then either shows the
 * privacy dialog or sets up the map SDK. Both paths post message 2 after 200 ms to the handler,
 * which starts an 800 ms timer before navigating; onDestroy and navigateToMain clear anything
 * still queued.
 */
package com.brideza.mydagong.mywork.function.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.function.main.guide.GuideActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.woda.receivedialog.WDPrivacyDialog;
import com.brideza.mydagong.mywork.woda.receivedialog.WDReceiveDialogUtil;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SplashActivity extends DgzsBaseActivity<SplashPresenter> implements SplashView {

    private boolean isActive = true;
    /**
     * Set to true only when the phone prefetch callback reports code 1022.
     */
    private boolean oneKeyReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        // On Android P and later, the hidden-API warning flag is set by reflection before any
        // other startup work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hideHiddenApiWarning();
        }
        // The stored Uuid is reset to 0 each time the splash is created.
        PrefsUtil.putLong("Uuid", 0L);
    }

    @Override
    public void initPresenter() {
        // initView and initData use this presenter, so initPresenter must run before them; the H5
        // link fetch starts here, ahead of the network check in initData.
        presenter = new SplashPresenterImpl();
        presenter.setView(this);
        presenter.loadServiceH5();
    }

    @Override
    public void initView() {
        // On the first launch after install, clearCache runs LogoutHelper.logout, and then the
        // install mark is written so later launches skip this.
        boolean isInstalledBefore = PersistenceUtil.isInstalled();
        //进行登出操作
        if (!isInstalledBefore) {
            presenter.clearCache();
            //设置安装标志
            PersistenceUtil.markInstalled();
        }
        // These resets happen on every launch; the city id is cleared only on the returned entity,
        // which is not saved back here.
        PrefsUtil.putString("BARCODE", "");
        CityEntity currentCity = PersistenceUtil.getCurrentCity();
        if (currentCity != null) {
            currentCity.setCityId("");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From Android M on, the layout extends under the status bar and the status-bar icons use
        // the light style.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // When offline, nothing is started or scheduled here, so no navigation begins from this
        // method.
        boolean isNetworkConnected = checkNetwork();
        if (isNetworkConnected) {
            presenter.syncServerTime();
            presenter.checkPermission();
            presenter.loadCityList();
            presenter.searchAuto();
            //连接到网络清除缓存
            PersistenceUtil.saveLocationInfo((LocationInfoEntity) null);
            if (!PersistenceUtil.isPrivacyAgreed()) {
                //如果没有同意隐私政策
                showPrivacyDialog();
            } else {
                // With privacy already agreed, the map SDK is set up with BD09LL coordinates and
                // startup continues through message 2, the same steps the privacy dialog's onAgree
                // takes.
                SDKInitializer.initialize(WodedagongApp.getInstance());
                //使用百度经纬度坐标
                SDKInitializer.setCoordType(CoordType.BD09LL);
                Message message = new Message();
                message.what = 2;
                handler.sendMessageDelayed(message, 200);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 2 or the 800 ms runnable, so navigation cannot start after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void continueStartup() {
        startNavigationTimer();
    }

    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Value 1 navigates to MainActivity at once and value 2 starts the navigation timer;
            // 100 and any other value do nothing.
            switch (msg.what) {
                case 100:
                    break;
                case 1:
                    navigateToMain();
                    break;
                case 2:
                    continueStartup();
                default:
                    break;
            }
        }
    };

    /**
     * 启动导航计时器
     */
    private void startNavigationTimer() {
        // For a logged-out user, the one-key login phone prefetch runs alongside the 800 ms wait;
        // navigation does not wait for its result.
        PersistenceUtil.saveTimeFlag(com.common.app.base.commonutils.TimeUtil.getTimeFlag());
        if (!UserSession.isLoggedIn()) {
            //如果未登录则预取号
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    Log.i("OneKeyLoginManager", "预取号code=" + code + "result=" + result);
                    if (code == 1022) {
                        oneKeyReady = true;
                    }
                }
            });
        }
        // Together with the 200 ms message delay, navigation happens about 1000 ms after initData
        // or the privacy agreement.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // is_first_use defaults to true, so a device that never stored it goes to
                // GuideActivity; this activity finishes in either case.
                if (isFirstUse()) {
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    navigateToMain();
                }
            }
        }, 800);
    }

    /**
     * 判断是否为首次使用
     */
    private boolean isFirstUse() {
        return PrefsUtil.getBoolean("is_first_use", true);
    }

    /**
     * 跳转到主界面
     */
    public void navigateToMain() {
        // Clearing the handler first stops a queued message or runnable from starting a second
        // navigation.
        handler.removeCallbacksAndMessages(null);
        isActive = false;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSplashDone() {

    }

    private void hideHiddenApiWarning() {
        try {
            // 反射获取PackageParser.Package类的构造方法
            Class packageClass = Class.forName("android.content.pm.PackageParser$Package");
            // Only makes this constructor accessible; nothing is created with it, and any failure
            // is just printed.
            Constructor packageConstructor = packageClass
                    .getDeclaredConstructor(String.class);

            // 修改构造方法的访问性为true
            packageConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
            // 抛出此类异常说明反射过程出现问题
        }

        // Sets the mHiddenApiWarningShown field of the current ActivityThread to true; a missing
        // class, method or field is caught and printed, and startup goes on.
        try {
            // 反射获取ActivityThread类
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // 获取ActivityThread类的静态方法currentActivityThread
            Method currentActivityThreadMethod = activityThreadClass
                    .getDeclaredMethod("currentActivityThread");
            // 修改静态方法的访问性为true
            currentActivityThreadMethod.setAccessible(true);
            // 执行currentActivityThread方法
            Object activityThread = currentActivityThreadMethod.invoke(null);
            // 反射获取ActivityThread类的mHiddenApiWarningShown成员变量
            Field mHiddenApiWarningShownField = activityThreadClass
                    .getDeclaredField("mHiddenApiWarningShown");
            // 修改mHiddenApiWarningShown成员变量的访问性为true
            mHiddenApiWarningShownField.setAccessible(true);
            // 修改mHiddenApiWarningShown成员变量的值为true
            mHiddenApiWarningShownField.setBoolean(activityThread, true);

        } catch (Exception e) {
            e.printStackTrace();
            // 抛出此类异常说明反射过程出现问题
        }
    }

    /**
     * 隐私政策
     */
    private void showPrivacyDialog() {
        if (!PersistenceUtil.isPrivacyAgreed()) {
            final WDReceiveDialogUtil  util= new WDReceiveDialogUtil(this, WDReceiveDialogUtil.DialogEnum.PRIVACY);
            util.setPrivacyCallback(new WDPrivacyDialog.PrivacyCallback() {
                @Override
                public void onAgree() {
                    //初始化百度地图SDK
                    SDKInitializer.initialize(WodedagongApp.getInstance());
                    //使用百度经纬度坐标
                    SDKInitializer.setCoordType(CoordType.BD09LL);
                    AnalyticsEvents.logEvent(AnalyticsEvents.privacyOk, null);

                    util.dismiss();
                    PersistenceUtil.agreePrivacy();
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessageDelayed(message, 200);
                }

                @Override
                public void onCancel() {
                    // Declining only logs the event and shows a notice; the privacy flag stays
                    // unset and no message 2 is sent, so the splash does not move on.
                    AnalyticsEvents.logEvent(AnalyticsEvents.privacyNo, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setMessage("你需要同意《青禾隐私政策》方可使用本软件")
                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.show();
                }
            });
            util.show();
        }
    }
}
