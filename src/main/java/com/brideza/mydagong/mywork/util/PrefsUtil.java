/*
 * Thin helpers over the app's default SharedPreferences for string, boolean, long and int values,
 * reached through WodedagongApp.getInstance(). Writes pass the application object and reads pass
 * its application context; both resolve to the same default preferences file. Every put ends with
 * commit(), which writes to disk before returning and so blocks the calling thread. The
 * ApplySharedPref suppression silences the lint hint to use apply() instead.
 */
package com.brideza.mydagong.mywork.util;

import android.annotation.SuppressLint;
import android.preference.PreferenceManager;

import com.brideza.mydagong.mywork.WodedagongApp;

public class PrefsUtil {
    @SuppressLint("ApplySharedPref")
    public static void putString(String key, String value){
        PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance())
                .edit()
                .putString(key, value)
                // 记住要即时提交当前的修改项，狠重要
                .commit();
    }
    /**
     * A key that was never stored comes back as null, so callers must handle null.
     */
    public static String getString(String key){
        return PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance().getApplicationContext())
                .getString(key, null);
    }
    @SuppressLint("ApplySharedPref")
    public static void putBoolean(String key, boolean value){
        PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance())
                .edit()
                .putBoolean(key, value)
                // 记住要即时提交当前的修改项
                .commit();
    }
    /**
     * The caller's defValue is returned when the key is missing.
     */
    public static boolean getBoolean(String key, boolean defValue){
        return PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance().getApplicationContext())
                .getBoolean(key, defValue);
    }

    @SuppressLint("ApplySharedPref")
    public static void putLong(String key, long value){
        PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance())
                .edit()
                .putLong(key, value)
                // 记住要即时提交当前的修改项，狠重要
                .commit();
    }

    /**
     * A missing key and a stored 0 both return 0 and cannot be told apart; getInt below behaves
     * the same way.
     */
    public static long getLong(String key){
        return PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance().getApplicationContext())
                .getLong(key, 0);
    }

    @SuppressLint("ApplySharedPref")
    public static void putInt(String key, int value){
        PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance())
                .edit()
                .putInt(key, value)
                .commit();
    }

    public static int getInt(String key){
        return PreferenceManager.getDefaultSharedPreferences(WodedagongApp.getInstance().getApplicationContext())
                .getInt(key, 0);
    }
}
