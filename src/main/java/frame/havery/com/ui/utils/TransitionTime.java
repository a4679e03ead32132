/*
 * Turns a past time into a short Chinese label, checking elapsed time first and calendar day
 * after.
 */
package frame.havery.com.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A past time as a list shows it: 刚刚, N分钟前, N小时前 (today), 昨天 HH:mm, else the date.
 */
public class TransitionTime {

    public static String formatDateTime(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        boolean sameDay = then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        // The diff >= 0 checks send future times past the relative labels to the yesterday check
        // or the plain date.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        // Only reached at an hour or more, and truncates: 3 h 59 min earlier on the same day gives
        // 3小时前.
        if (diff >= 0 && sameDay) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // Moving today back one day yields yesterday's year and day-of-year, so the check also
        // holds across New Year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
