package com.brideza.mydagong.mywork.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts the app stores and compares.
 */
public class DateUtils {

    /**
     * The day of the given time as "yyyy-MM-dd".
     */
    public static String getCurrentDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The time of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text in milliseconds; 0 when it is
     * neither.
     */
    public static long get(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
            } catch (ParseException | NullPointerException e) {
                // try the next form
            }
        }
        return 0;
    }

    /**
     * The month and day of the given time as "MM月dd日".
     */
    public static String getCurrentDateMd(Date date) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /** The date of a "yyyy-MM-dd" text (the career screens), or the epoch when it is no date. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }
}
