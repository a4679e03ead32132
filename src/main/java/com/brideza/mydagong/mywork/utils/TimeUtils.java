package com.brideza.mydagong.mywork.utils;

/**
 * Time of version C: Unix seconds, as the server counts.
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
