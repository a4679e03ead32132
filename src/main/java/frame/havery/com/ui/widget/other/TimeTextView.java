/*
 * Counts down a days, hours, minutes and seconds value kept in four fields, and redraws the text
 * after each change. setTimes loads the value, and run moves it down one second each second by
 * posting itself again with postDelayed. setRun(false) stops it by removing the pending callback.
 * At zero the posting stops and the listener, if one is set, is told.
 */
package frame.havery.com.ui.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A countdown shown as "N天HH时MM分SS秒", from the {days, hours, minutes, seconds} it is given,
 * ticking each second while run; at zero it stops and tells its TimeListerner.
 */
public class TimeTextView extends TextView implements Runnable {
    private long day;
    private long hour;
    private long minute;
    private long second;
    private boolean run;
    private TimeListerner timeListerner;

    public interface TimeListerner {
        void finishTime();
    }

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTimeListerner(TimeListerner timeListerner) {
        this.timeListerner = timeListerner;
    }

    /** times: days, hours, minutes, seconds. */
    public void setTimes(long[] times) {
        // The array must hold at least four values; they are copied as given, so a value such as
        // 90 seconds is not carried into minutes.
        day = times[0];
        hour = times[1];
        minute = times[2];
        second = times[3];
        show();
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
        if (!run) {
            removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        // When the view is not running, a call only sets the flag, then shows and reposts without
        // ticking, so the starting value stays on screen for a full second; when it is running, a
        // call ticks once.
        if (!run) {
            run = true;
        } else if (!tick()) {
            run = false;
            if (timeListerner != null) {
                timeListerner.finishTime();
            }
            return;
        }
        show();
        postDelayed(this, 1000);
    }

    /** One second less; false once nothing is left. */
    private boolean tick() {
        // Borrows from the next larger unit once the smaller ones are spent, e.g. {0,1,0,0}
        // becomes {0,0,59,59} and {1,0,0,0} becomes {0,23,59,59}.
        if (second > 0) {
            second--;
        } else if (minute > 0) {
            minute--;
            second = 59;
        } else if (hour > 0) {
            hour--;
            minute = 59;
            second = 59;
        } else if (day > 0) {
            day--;
            hour = 23;
            minute = 59;
            second = 59;
        } else {
            return false;
        }
        return true;
    }

    private void show() {
        setText(String.format(java.util.Locale.CHINA, "%d天%02d时%02d分%02d秒", day, hour, minute, second));
    }
}
