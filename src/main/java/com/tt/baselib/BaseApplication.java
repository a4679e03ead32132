package com.tt.baselib;

import android.content.pm.ApplicationInfo;

import com.cn.zenlenix.SuperBaseApplication;

/**
 * Application base of the app: logging, the router and the swipe-back helper are set up before
 * the app's own onCreate work.
 */
public class BaseApplication extends SuperBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        initLogUtils(debug);
        initArouter(debug);
        initBGASwipeBackHelper();
    }
}
