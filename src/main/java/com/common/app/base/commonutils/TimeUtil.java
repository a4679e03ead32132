package com.common.app.base.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time as the texts the app stores.
 */
public class TimeUtil {

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Today's date, "yyyy-MM-dd": the flag that tells one day from the next. */
    public static String getTimeFlag() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
