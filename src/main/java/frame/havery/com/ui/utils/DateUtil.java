package frame.havery.com.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the subsidy countdowns: parsing, differences and time windows.
 */
public class DateUtil {
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** A date written "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (lists show the time, countdowns the day); null if it is none of them. */
    public static Date str2Date(String str) {
        for (String pattern : new String[]{FORMAT_FULL, "yyyy-MM-dd HH:mm", FORMAT_YMD}) {
            try {
                return format(pattern).parse(str);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** The time of a "yyyy-MM-dd HH:mm:ss" string in milliseconds. */
    public static long getStringToDate(String time) throws ParseException {
        return format(FORMAT_FULL).parse(time).getTime();
    }

    /** True while the given time (milliseconds) is still to come. */
    public static boolean judgeCurrTime(long time) {
        return time > System.currentTimeMillis();
    }

    /** Days, hours, minutes and seconds from now until a "yyyy-MM-dd HH:mm:ss" time (zeros once past). */
    public static long[] dateDiff1(String time) throws ParseException {
        long diff = Math.max(0, getStringToDate(time) - System.currentTimeMillis()) / 1000;
        return new long[]{diff / 86400, diff % 86400 / 3600, diff % 3600 / 60, diff % 60};
    }

    /** True when the current time of day lies from start to end ("HH:mm"). */
    public static boolean isCurr(String start, String end) {
        String now = format("HH:mm").format(new Date());
        return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
    }

    /** Tomorrow as "M月d日". */
    public static String getTomorrowDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return format("M月d日").format(c.getTime());
    }

    /** Whole days from the first "yyyy-MM-dd" date to the second. */
    public static int dateDiff(String from, String to) throws ParseException {
        long d = format(FORMAT_YMD).parse(to).getTime() - format(FORMAT_YMD).parse(from).getTime();
        return (int) Math.round(d / 86400000.0);
    }

    /** The "yyyy-MM-dd" part of a date string. */
    public static String getStringToStringYear(String time) throws ParseException {
        return format(FORMAT_YMD).format(format(FORMAT_YMD).parse(time));
    }

    public static String getCurDateStr(String pattern) {
        return format(pattern).format(new Date());
    }

    public static Date addDay(Date date, int days) {
        return DateUtils.addDays(date, days);
    }

    public static String date2Str(Date date) {
        return DateUtils.format(date, FORMAT_FULL);
    }
}
