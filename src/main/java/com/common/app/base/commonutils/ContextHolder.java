/*
 * Stores the application context of whatever Context is passed in a static field and flags that
 * init has run.
 */
package com.common.app.base.commonutils;

import android.content.Context;

/**
 * @desc  提供Utils 的Context 的使用get和设置
 */
public class ContextHolder {

    private static boolean initialized = false;

    public static Context appContext;

    public static void init(Context context){
        appContext = context.getApplicationContext();
        initialized = true;
    }


    public static boolean isInitialized() {
        return initialized;
    }
}
