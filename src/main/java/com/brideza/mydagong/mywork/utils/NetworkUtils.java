/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected and
 * over which kind, using the BaseApplication instance when no context is given; it also checks the
 * cached user's certification through RecruitCacheManager.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brideza.mydagong.mywork.BaseApplication;

/**
 * The device's network as version C sees it.
 */
public class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like no active network, so callers see not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isConnected(BaseApplication.getInstance());
    }

    /** 1 Wi-Fi, 2 mobile data, 0 none. */
    public static int getNetworkType() {
        NetworkInfo info = activeNetwork(BaseApplication.getInstance());
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, counts as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    /** Whether the signed-in user's identity is certified (audit status 1 or 3, as the recommend pages read it). */
    public static boolean isCertified() {
        com.brideza.mydagong.mywork.bean.UserInfoResBean info = RecruitCacheManager.getInstance().getUserInfo();
        // A missing user or audit record counts as not certified.
        return info != null && info.getAuthenInfo() != null
                && (info.getAuthenInfo().getAuditStatus() == 1 || info.getAuthenInfo().getAuditStatus() == 3);
    }
}
