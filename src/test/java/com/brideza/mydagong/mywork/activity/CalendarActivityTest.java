/*
 * Robolectric tests for the calendar screen's month totals of wage and hours, built on records
 * written straight into the local database through BasicCalendarDao and CountDayMoneyDao before
 * the activity starts. The dates come from the current clock so that the seeded days fall in the
 * month the screen opens on. One test enters hours through the day dialog; the other two seed
 * daily totals, then read the month wage and month hours text views. The click helper finds dialog
 * buttons by their label.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.CalendarAdapter;
import com.brideza.mydagong.mywork.db.dao.BasicCalendarDao;
import com.brideza.mydagong.mywork.db.dao.CountDayMoneyDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CalendarActivityTest {
    /**
     * Formatted as yyyy-MM-dd HH:mm:ss, so substring(0, 10) is the date, substring(0, 8) is the
     * year and month with the trailing dash, and substring(0, 4) is the year.
     */
    private final String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    /**
     * Characters five and six are the month digits, so a timestamp in March gives 3.
     */
    private final int month = Integer.parseInt(now.substring(5, 7));

    @Test
    public void hoursEnteredOnADayGiveTheMonthsWage() {
        // Seeds the record the day entry is priced from; the expected 160.00 below equals the 8
        // hours entered times the 20f given here.
        new BasicCalendarDao(RuntimeEnvironment.getApplication()).insert(0f, 20f, 1, now.substring(0, 10),
                now.substring(0, 10), 0, "", now);
        CalendarActivity activity = Robolectric.setupActivity(CalendarActivity.class);
        GridView grid = (GridView) ((ViewFlipper) activity.findViewById(R.id.flipper)).getChildAt(0);
        // Position and id of the clicked cell are both derived from the adapter's start position;
        // the click opens the hour-input dialog that getLatestDialog then returns.
        int first = ((CalendarAdapter) grid.getAdapter()).getStartPosition() - 7;
        grid.performItemClick(null, first, first);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.activity_input_et_input)).setText("8");
        click(dialog.getWindow().getDecorView(), "新增");
        // The total appears right after the click, with no looper idling, so the screen updates
        // synchronously.
        assertEquals("160.00", ((TextView) activity.findViewById(R.id.activity_calendar_tv_monthMoney)).getText().toString());
        assertEquals("8.0", ((TextView) activity.findViewById(R.id.activity_calendar_tv_monthTime)).getText().toString());
    }

    @Test
    public void theWageSumsPayTimesMultipleTimesHours() {
        CountDayMoneyDao days = new CountDayMoneyDao(RuntimeEnvironment.getApplication());
        // Worked totals: 20 × 2 × 1.5 = 60 and 20 × 8 × 2 = 320 give 380.00, and 2 + 8 = 10.0
        // hours.
        days.insert(now.substring(0, 8) + "01", 20f, 2f, 1.5f, month);
        days.insert(now.substring(0, 8) + "02", 20f, 8f, 2f, month);
        // month % 12 + 1 is the next month, wrapping 12 to 1, so this record lies outside the
        // shown month and must not be counted.
        days.insert("2000-01-01", 99f, 9f, 3f, month % 12 + 1);
        CalendarActivity activity = Robolectric.setupActivity(CalendarActivity.class);
        assertEquals("380.00", ((TextView) activity.findViewById(R.id.activity_calendar_tv_monthMoney)).getText().toString());
        assertEquals("10.0", ((TextView) activity.findViewById(R.id.activity_calendar_tv_monthTime)).getText().toString());
    }

    @Test
    public void theMonthsWageLeavesOutTheSameMonthOfAnotherYear() {
        CountDayMoneyDao days = new CountDayMoneyDao(RuntimeEnvironment.getApplication());
        days.insert(now.substring(0, 8) + "01", 20f, 2f, 1.5f, month);
        // Same month number, previous year: only the first record counts, 20 × 2 × 1.5 = 60.00
        // over 2.0 hours.
        days.insert((Integer.parseInt(now.substring(0, 4)) - 1) + now.substring(4, 8) + "01", 99f, 9f, 3f, month);
        CalendarActivity activity = Robolectric.setupActivity(CalendarActivity.class);
        assertEquals("60.00", ((TextView) activity.findViewById(R.id.activity_calendar_tv_monthMoney)).getText().toString());
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.activity_calendar_tv_monthTime)).getText().toString());
    }

    /**
     * Depth-first search that clicks the first TextView, buttons included, whose text equals the
     * label. It returns what performClick returns, so a matching view with no click listener
     * yields false and the search goes on to later siblings; false also means no match was found.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
