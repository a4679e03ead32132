/*
 * Runs one-key carrier login through OneKeyLoginManager and falls back to SMS login when it cannot
 * be used. goLogin checks the network and the phone-state permission, sets the auth page theme,
 * then opens the auth page with two callbacks. The first callback handles opening the page: a slow
 * or failed open closes it. The second callback handles the login result and turns a JSON result
 * into an OneKeyReq. Every outcome reaches the caller through LoginLocalObser. Fallbacks and
 * successful logins are delivered only when getTopApp is false.
 */
package com.brideza.mydagong.mywork.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.PermissionChecker;

import com.common.app.base.commonutils.NetworkUtil;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.google.gson.Gson;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.entity.result.OneKeyRsp;
import com.brideza.mydagong.mywork.function.me.OneKeyLoginConfigFactory;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

import java.util.List;

public class OneUtil {


    /**
     * beginTime is captured before any check, so the one-second limit in the open callback
     * includes the time spent on these checks.
     */
    public static void goLogin(final LoginLocalObser loginLocalObser) {
        Log.i("OneUtil", "Dev.goLogin 31:begin " + System.currentTimeMillis());
        final long beginTime = System.currentTimeMillis();
        // Without a network the caller gets an error message and no auth page is opened.
        if (!NetworkUtil.isNetworkAvailable(WodedagongApp.getInstance())) {
            loginLocalObser.errMsg("打开网络连接");
            return;
        }
        // Without READ_PHONE_STATE, or on Android versions below M, the flow goes straight to SMS
        // login.
        if (!checkPermission(WodedagongApp.getInstance())) {
            loginLocalObser.smsLogin();
            return;
        }
        // The click listener attached to the auth page sends the user to SMS login and logs an
        // analytics event; DebouncedClickListener filters repeated taps.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyLoginConfigFactory.createConfig(WodedagongApp.getInstance(), new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!getTopApp(WodedagongApp.getInstance())) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.freeLoginGetCode,null);
                    loginLocalObser.smsLogin();
                }
            }
        }));
        OneKeyLoginManager.getInstance().openLoginAuth(false, 3, (code, result) -> {
            Log.i("OneKeyLoginManager", "getOpenLoginAuthStatus code=" + code + "result=" + result);
            long rspTime = System.currentTimeMillis();
            // If the open result arrives more than 1000 ms after beginTime, the auth page is
            // closed and SMS login is offered, whatever the code; e.g. a 1500 ms response with
            // code 1000 still falls back.
            if (rspTime - beginTime > 1000) {
                if (!getTopApp(WodedagongApp.getInstance())) {
                    loginLocalObser.smsLogin();
                }
                OneKeyLoginManager.getInstance().finishAuthActivity();
            } else if (code != 1000) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                if (!getTopApp(WodedagongApp.getInstance())) {
                    loginLocalObser.smsLogin();
                }
            }
        }, (code, result) -> {
            Log.i("OneKeyLoginManager", "getOneKeyLoginStatus code=" + code);
            // Only code 1000 with a result that starts with { and ends with } is parsed; any other
            // result reports an empty error message.
            if (code == 1000 && result.startsWith("{") && result.endsWith("}")) {
                OneKeyRsp oneKeyRsp = new Gson().fromJson(result, OneKeyRsp.class);
                OneKeyReq one = new OneKeyReq();
                one.setAppKey("YOUR_APP_KEY");
                one.setAppId(oneKeyRsp.getAppId());
                one.setAccessToken(oneKeyRsp.getAccessToken());
                one.setTelecom(oneKeyRsp.getTelecom());
                one.setTimestamp(oneKeyRsp.getTimestamp());
                one.setRandoms(oneKeyRsp.getRandoms());
                one.setSign(oneKeyRsp.getSign());
                one.setVersion(oneKeyRsp.getVersion());
                one.setDevice(oneKeyRsp.getDevice());

                Log.i("OneKeyLoginManager", "Dev.getOneKeyLoginStatus 239");
                // The parsed request is delivered only when getTopApp is false, and the analytics
                // event is logged in the same branch.
                if (!getTopApp(WodedagongApp.getInstance())) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.freeLoginOneLogin,null);
                    loginLocalObser.localLogin(one);
                }
            } else {
                loginLocalObser.errMsg("");
            }
        });
    }

    /**
     * Returns false on Android versions below M and when the package info cannot be read.
     */
    private static boolean checkPermission(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageInfo info = null;
            try {
                PackageManager pm = mContext.getPackageManager();
                info = pm.getPackageInfo(mContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (info != null) {
                int targetSdkVersion = info.applicationInfo.targetSdkVersion;
                // Apps targeting API 23 or higher use the runtime permission check; lower targets
                // go through PermissionChecker.
                if (targetSdkVersion >= 23) {
                    return mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED;
                } else {
                    return PermissionChecker.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                            == PermissionChecker.PERMISSION_GRANTED;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    // Whether the login screen is the top activity of the current task
    private static boolean getTopApp(Context mContext) {
        String lockAppName = "com.brideza.mydagong.mywork.function.login.LoginActivity";
        String topActivityName = "";
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Only the most recent task is requested, and its top activity's class name is
            // compared with the fixed login class name.
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
            if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);
                topActivityName = runningTaskInfo.topActivity.getClassName();
            }
            return lockAppName.equals(topActivityName);
        }
        return false;
    }


    /**
     * Receives the outcome of goLogin: an error message, a request ready for server login, or a
     * request to switch to SMS login.
     */
    public interface LoginLocalObser {

        void errMsg(String msg);

        void localLogin(OneKeyReq result);

        void smsLogin();
    }
}
