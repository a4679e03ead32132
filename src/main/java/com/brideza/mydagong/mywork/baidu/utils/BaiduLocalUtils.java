/*
 * Reads and writes keys in the private baidu_local preferences file, which is fetched through the
 * context on each call.
 */
package com.brideza.mydagong.mywork.baidu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags of the location feature, kept in their own preferences file.
 */
public class BaiduLocalUtils {
    private static final String SP_NAME = "baidu_local";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // contains sees the key straight after.
        sp(context).edit().putString(key, value).apply();
    }
}
