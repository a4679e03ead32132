package com.tt.baselib.utils;

/**
 * Drops repeated clicks: a click within the given milliseconds of the last one counts as a repeat.
 */
public class ClickUtils {
    private static long lastClickTime;

    public static synchronized boolean isFastRepeatClick(long intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
