package com.brideza.mydagong.mywork.utils;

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
}
