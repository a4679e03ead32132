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

    /** The date of a "yyyy-MM-dd" text (the career screens), or the epoch when it is no date. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }
}
