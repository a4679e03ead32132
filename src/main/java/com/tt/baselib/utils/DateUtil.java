package com.tt.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Date and time, "yyyy-MM-dd HH:mm:ss". */
    public static String convertDateToStr(Date date) {
        return convertDateToStr(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** Date only, "yyyy-MM-dd". */
    public static String convertDateToStr2(Date date) {
        return convertDateToStr(date, "yyyy-MM-dd");
    }

    public static String convertDateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A "yyyy-MM-dd" date as a Calendar; text in another form gives today. */
    public static Calendar strToCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
