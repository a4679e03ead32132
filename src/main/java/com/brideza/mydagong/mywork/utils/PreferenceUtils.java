/*
 * Keeps the forced-update flag and a few plain values. The flag and setString write through
 * PrefsUtil, while getLong and getString read the application instance's default shared
 * preferences directly.
 */
package com.brideza.mydagong.mywork.utils;

import android.preference.PreferenceManager;

import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.util.PrefsUtil;

/**
 * Whether the last update offered is a forced one (set when the version check offers it).
 */
public class PreferenceUtils {

    /**
     * Returns false when the flag has never been written.
     */
    public static boolean isFUpdate() {
        return PrefsUtil.getBoolean("force_update", false);
    }

    public static void setFUpdate(boolean force) {
        PrefsUtil.putBoolean("force_update", force);
    }

    public static long getLong(String key, long def) {
        return PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance()).getLong(key, def);
    }

    public static String getString(String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance()).getString(key, def);
    }

    public static void setString(String key, String value) {
        PrefsUtil.putString(key, value);
    }
}
