/*
 * Splash screen that first checks it is not a duplicate launch, then records device info and
 * requests its four permissions. Once the request settles, it starts a one-shot location fix. For
 * a logged-in user the presenter loads launch data, and its done, error and failure callbacks all
 * lead to scheduleLaunch. Otherwise scheduleLaunch runs at once. scheduleLaunch posts a delayed
 * message to a handler that holds only a weak reference to the activity, and the handler opens the
 * guide or the main screen and finishes the splash.
 */
package com.brideza.mydagong.mywork.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.LocationHelper;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseMvpActivity<WelcomeContract.WelcomePresenter> implements WelcomeContract.WelcomeView, EasyPermissions.PermissionCallbacks {
    /**
     * 申请应用所需权限数组
     */
    protected String[] permissions = new String[]{
            "android.permission.READ_CONTACTS",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Message 100 leads to the main screen and message 200 to the guide; WelcomeHandler does the
     * routing.
     */
    private Handler handler = new WelcomeHandler(this);

    @Override
    public void onWelcomeDone() {
        scheduleLaunch();
    }

    /**
     * 安排延时启动目标Activity（200：引导页，100：主界面）
     */
    private void scheduleLaunch() {
        if (LoginManager.getInstance().shouldShowGuide(this)) {
            // Both branches wait 1500 ms, so the splash stays up at least that long after this
            // call.
            handler.sendEmptyMessageDelayed(200, 1500L);
        } else {
            handler.sendEmptyMessageDelayed(100, 1500L);
        }
    }

    @Override
    public void onLaunchError(int type, String msg) {
        // A load error does not block startup; the app still moves on after the usual delay.
        scheduleLaunch();
    }

    @Override
    public void onLaunchFailed(String error) {
        scheduleLaunch();
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Builds the generated Dagger component from the shared activity module and a
        // WelcomeModule, passing this activity twice, then injects this activity's dependencies.
        DaggerWelcomeComponent.builder().activityModule(activityModule).welcomeModule(new WelcomeModule(this, this)).build().inject(this);
        return true;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A duplicate launch finishes here and skips the device-info setup.
        if (!finishIfDuplicateLaunch()) {
            initAppState();
        }
    }

    @Override
    protected void initData() {
        // A duplicate launch has finished in initViews and starts nothing.
        if (isFinishing()) {
            return;
        }
        presenter.start();
        // Runs after presenter.start, so the presenter has started before onPermissionsReady can
        // call loadLaunchData.
        requestAppPermissions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * 权限准备完毕回调此方法
     * 1. 启动位置监听
     * 2. 已登录时交由presenter加载，否则安排延时启动
     */
    private void onPermissionsReady() {
        // Location starts whether the permissions were granted or denied, since denial also leads
        // here.
        startLocationListening();

        if (LoginManager.getInstance().isLoggedIn()) {
            presenter.loadLaunchData();
        } else {
            scheduleLaunch();
        }
    }

    /**
     * 初始化应用状态
     */
    private void initAppState() {
        AppSettings.setDeviceInfo(PhoneUtils.getDeviceInfo());
    }

    /**
     * 启动位置监听，收到一次定位后停止
     */
    private void startLocationListening() {
        LocationHelper.getInstance().startLocation(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null result keeps the listener running; the first non-null fix is saved and
                // ends listening.
                if (bdLocation != null) {
                    PhoneUtils.saveLocation(bdLocation);
                    LocationHelper.getInstance().stopLocation();
                }
            }
        });
    }

    /**
     * 请求所需权限
     */
    private void requestAppPermissions() {
        /**检测是否已有所需权限*/
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // Request code 1 comes back in the granted and denied callbacks, and the rationale
            // string explains the request to the user.
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.app_need_this_permission),
                    1, permissions
            );
        } else {
            onPermissionsReady();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // With some permissions denied, onPermissionsDenied follows and goes on instead.
        if (perms.size() == permissions.length) {
            // For example, 4 of 4 granted gives a list of size 4, so startup continues here.
            onPermissionsReady();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial does not stop startup; the same path runs as when all permissions are granted.
        onPermissionsReady();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into the onPermissionsGranted and
        // onPermissionsDenied calls above.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this
        );
    }

    /**
     * 延时启动主界面Activity
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Custom enter and exit animations replace the default transition, and finish then drops
        // the splash from the back stack.
        overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
        finish();
    }

    /**
     * 延时启动引导页Activity
     */
    private void goToGuide() {

        startActivity(new Intent(this, GuideActivity.class));
        overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
        finish();
    }

    /**
     * 不是任务栈根且由启动器再次打开时结束自身，只显示一个启动页面
     */
    private boolean finishIfDuplicateLaunch() {
        // Example: with the app already running, a launcher tap that puts a new splash on top of
        // the task makes it a non-root activity, so it finishes and the existing screens show.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return true;
                }
            }
        }
        return false;
    }

    static class WelcomeHandler extends Handler {
        /**
         * A weak reference lets the activity be garbage-collected while a delayed message is still
         * queued.
         */
        WeakReference<WelcomeActivity> activityRef;

        WelcomeHandler(WelcomeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity activity = activityRef.get();
            // The activity may be gone or finishing (Back pressed) when the delayed message
            // arrives; the message is then dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                // These codes match those posted by scheduleLaunch; any other code is ignored.
                case 100:
                    activity.goToMain();
                    break;
                case 200:
                    activity.goToGuide();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The same page name goes to onPageStart and onPageEnd, so the analytics page span opens
        // on resume and closes on pause.
        MobclickAgent.onPageStart("\u542f\u52a8\u9875");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("\u542f\u52a8\u9875");
    }

}
