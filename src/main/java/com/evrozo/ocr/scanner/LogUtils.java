/*
 * Static helpers that write error and warning lines to Android's log under one tag.
 */
package com.evrozo.ocr.scanner;

import android.util.Log;

/** The scanner's log lines. */
final class LogUtils {
    private static final String TAG = "OcrScanner";

    private LogUtils() {
    }

    static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Also logs the throwable's stack trace.
     */
    static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    static void warn(String message) {
        Log.w(TAG, message);
    }
}
