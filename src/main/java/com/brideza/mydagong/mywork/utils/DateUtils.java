package com.brideza.mydagong.mywork.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the career screens write them ("2019-05-01").
 */
public class DateUtils {

    /** The date, or the epoch when the text is no date. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }
}
