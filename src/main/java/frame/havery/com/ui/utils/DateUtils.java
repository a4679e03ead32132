/*
 * Static helpers that format and parse dates with SimpleDateFormat in the China locale and shift
 * dates through Calendar. A new formatter is made on each call, so the methods share no formatter
 * state between threads. Parsing turns a mismatch or null text into a null result instead of an
 * exception.
 */
package frame.havery.com.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the work calendar: patterns, formatting, parsing and month arithmetic.
 */
public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_LIST_TIME = "yyyy-MM";
    public static final String PATTERN_YEAR = "yyyy";

    /**
     * Formats the current moment with whatever pattern is passed; getCurrentTime below does
     * exactly the same.
     */
    public static String getCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getCurrentTime(String pattern) {
        return format(new Date(), pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** The date text describes, or null when it does not fit the pattern. */
    public static Date parse(String text, String pattern) {
        try {
            // DateFormat.parse matches from the start and ignores text after the pattern, so a
            // full date-time string still fits the date-only pattern.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /** The month, 1 to 12. */
    public static int getMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from zero, hence the +1.
        return c.get(Calendar.MONTH) + 1;
    }

    public static Date addMonth(Date date, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries into the year and clamps the day, so one month after the 31st lands
        // on the last day of the next month.
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
