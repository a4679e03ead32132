/*
 * Checks whether QQ or WeChat is installed by asking the package manager about their package
 * names.
 */
package com.brideza.mydagong.mywork.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the share target apps (QQ, WeChat) are installed.
 */
public class ThirdPartyAppUtil {

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * Only a NameNotFoundException counts as not installed; any other exception goes on to the
     * caller.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
