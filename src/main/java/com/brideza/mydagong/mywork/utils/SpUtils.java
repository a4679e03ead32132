/*
 * Every method goes through the static prefs that init sets. Any call before init throws
 * NullPointerException. Writes use apply, which changes the in-memory values at once and saves to
 * disk in the background. Reading a key with a getter of a different type than it was stored with
 * throws ClassCastException.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Version C's preferences: the session (Token, Uid, Uuid, Phone …) and small settings, in one
 * file opened by {@link #init}.
 */
public class SpUtils {
    private static final String FILE = "mywork_prefs";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // The application context keeps a short-lived context from being held by the static field.
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The String overload is the same as putString; the other put overloads pick the store type
     * from the argument's type.
     */
    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    /**
     * A long value (TimeStampDelta …), def when absent.
     */
    public static long getValue(String key, long def) {
        // Behaves exactly like getLong.
        return prefs.getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
