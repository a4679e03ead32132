/*
 * Forwards error, info and debug messages to android.util.Log only while AppFlags.ENABLED is true;
 * otherwise each call drops its message.
 */
package com.brideza.mydagong.mywork.util;

import android.util.Log;

import com.brideza.mydagong.mywork.AppFlags;

public class AppLogger {
    public static void logError(String tag, String logs) {
        if (AppFlags.ENABLED) {
            Log.e(tag, logs);
        }
    }

    public static void logInfo(String tag, String logs) {
        if (AppFlags.ENABLED) {
            Log.i(tag, logs);
        }
    }

    public static void logDebug(String tag, String logs) {
        if (AppFlags.ENABLED) {
            Log.d(tag, logs);
        }
    }

}
