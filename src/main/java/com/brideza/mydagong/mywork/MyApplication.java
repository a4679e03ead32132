/*
 * Application subclass that stores itself in a static field on creation and sets up the network
 * library with the build flavor, base URL and version name; the Baidu map and Bugly crash-report
 * setups are separate public methods that onCreate does not call.
 */
package com.brideza.mydagong.mywork;

import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.tencent.bugly.crashreport.CrashReport;
import com.tt.baselib.BaseApplication;
import com.brideza.mydagong.mywork.baidu.service.LocService;
import com.brideza.mydagong.mywork.exception.BaseCatchException;
import com.brideza.networklib.NetLibUtils;

public class MyApplication extends BaseApplication {

    public String TAG = getClass().getSimpleName();

    /**
     * Set in onCreate, so getApp returns null before that point.
     */
    private static MyApplication app;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public LocService locService = null;

    public static MyApplication getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        /**
         * 参数2 需要表明是商用还是测试
         */
        NetLibUtils.init(this, BuildConfig.FLAVOR, BuildConfig.BASE_URL, BuildConfig.VERSION_NAME);
    }

    //百度定位
    public void initBaiduLbs() {
        // Privacy consent is recorded before initialize is called.
        SDKInitializer.setAgreePrivacy(this, true);
        try {
            SDKInitializer.initialize(this);
            // Skipped if initialize throws, because the catch below only prints the stack trace.
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (BaiduMapSDKException baiduMapSDKException) {
            baiduMapSDKException.printStackTrace();
        }
    }

    //BUGLY
    public void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        CrashReport.setAppChannel(this, BuildConfig.FLAVOR);
    }

    //全局异常捕获
    private void initBaseCatchException() {
        BaseCatchException.getInstance().init(this);
    }

}
