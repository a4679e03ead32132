package com.brideza.mydagong.mywork.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time of version C: Unix seconds, as the server counts.
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** "yyyy-MM-dd HH:mm:ss" (or only the date) in milliseconds; 0 when it is no time. */
    public static long stringToMillis(String time) {
        if (time == null) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return 0;
    }
}
