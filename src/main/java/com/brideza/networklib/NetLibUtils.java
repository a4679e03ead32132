/*
 * Static holder for network-library settings. init stores the application context, flavor, base
 * URL and version number in public static fields that the rest of the library reads. Until init
 * runs, the strings are empty and getContext logs two error lines and still returns null.
 */
package com.brideza.networklib;

import android.content.Context;
import android.provider.Settings;

import com.socks.library.KLog;

public class NetLibUtils {
    public static Context mContext;  //全局上下文context
    public static  String FLAVOR="";
    public static  String BASE_URL = "";
    public static  String VERSION_NUM="";

    public static void init(Context context,String flavor,String baseUrl,String versionNum){
        mContext = context;
        FLAVOR=flavor;
        BASE_URL=baseUrl;
        VERSION_NUM=versionNum;
    }

    public static Context getContext(){
        if (mContext==null){
            KLog.e("------------------networklib exception------------------");
            KLog.e("------------------网络框架没有初始化Context 请使用NetLibUtils.init(Context context)进行初始化------------------");
        }
        return mContext;
    }

    /**
     * 获取androidID
     */
    public static String getAndroidID(){
        return "android_"+Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取当前系统时间戳
     */
    public static String getTimeStamp(){
        // Gives whole seconds since the epoch as a string: 1700000000999 ms becomes "1700000000"
        // because the long division drops the remainder.
        return System.currentTimeMillis()/1000 + "";
    }
}
