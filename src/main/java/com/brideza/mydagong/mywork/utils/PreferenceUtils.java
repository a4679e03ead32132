package com.brideza.mydagong.mywork.utils;

import com.brideza.mydagong.mywork.util.PrefsUtil;

/**
 * Whether the last update offered is a forced one (set when the version check offers it).
 */
public class PreferenceUtils {

    public static boolean isFUpdate() {
        return PrefsUtil.getBoolean2("force_update", false);
    }

    public static void setFUpdate(boolean force) {
        PrefsUtil.putBoolean2("force_update", force);
    }
}
