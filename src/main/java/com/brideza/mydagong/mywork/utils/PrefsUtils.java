/*
 * Static pass-throughs to SpUtils for the signed-in user's id and nickname and for any string or
 * boolean key; SpUtils.init must have run before any of them.
 */
package com.brideza.mydagong.mywork.utils;

/**
 * The signed-in user's values kept in {@link SpUtils} at login (Uid, Phone, NickName).
 */
public class PrefsUtils {

    /**
     * Returns 0 when no user id is stored.
     */
    public static long getUserId() {
        return SpUtils.getLong("Uid", 0L);
    }

    /**
     * Returns the same value as getUserId.
     */
    public static long getCurrentUserId() {
        return getUserId();
    }

    public static String getNickName() {
        return SpUtils.getString("NickName", "");
    }

    public static String getString(String key, String def) {
        return SpUtils.getString(key, def);
    }

    public static void putString(String key, String value) {
        SpUtils.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SpUtils.getBoolean(key, def);
    }
}
