/*
 * Builds a 42-cell grid of TextViews that starts on the Sunday on or before the shown month's
 * first day. The constructor fixes the shown month's layout once. getView then maps each position
 * to a day through dayAt and inMonth, and totals that day's hours with hoursOn to pick the cell's
 * text and colours. Forty-two cells always suffice, since the largest first column, 6, plus 31
 * days is 37.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brideza.mydagong.mywork.entity.CountDayMoneyEntity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The month grid of the work calendar: six weeks from Sunday, the shown month's days in between
 * the neighbouring months' (grey). A day with hours recorded shows them under its number.
 * Positions of the month's first and last day are reported 7 higher (the week-name row above
 * the grid).
 */
public class CalendarAdapter extends BaseAdapter {
    private static final int CELLS = 42;
    private final Context context;
    private final int showYear;
    private final int showMonth;
    private final int firstColumn;
    private final int daysInMonth;
    private final int daysInPrevMonth;
    private final String today;
    private final List<CountDayMoneyEntity> days;

    public CalendarAdapter(Context context, Resources res, int monthOffset, int dayOffset, int year, int month,
                           int day, List<CountDayMoneyEntity> days) {
        this.context = context;
        this.days = days;
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are 0-based, while month is passed 1-based. clear() drops the current
        // time so that only this date counts. Example: year 2024, month 3, offset 0. 1 March is a
        // Friday, so DAY_OF_WEEK is 6 and firstColumn is 5. daysInMonth is 31, and after stepping
        // back one month, daysInPrevMonth is 29.
        c.set(year, month - 1, 1);
        // add rolls the year over, so December with offset 1 shows January of the next year.
        c.add(Calendar.MONTH, monthOffset);
        showYear = c.get(Calendar.YEAR);
        showMonth = c.get(Calendar.MONTH) + 1;
        firstColumn = c.get(Calendar.DAY_OF_WEEK) - 1;
        daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.add(Calendar.MONTH, -1);
        daysInPrevMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // today is built from the arguments, not from the shown month, so it only matches a cell
        // when the shown month contains that date.
        today = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    public int getStartPosition() {
        return firstColumn + 7;
    }

    public int getEndPosition() {
        return firstColumn + daysInMonth - 1 + 7;
    }

    /** The day number shown at a position. */
    public String getDateByPosition(int position) {
        return String.valueOf(dayAt(position));
    }

    /**
     * Takes a grid position from 0 to 41, not the +7 positions reported above. With the March 2024
     * values, positions 0 to 4 give 29-5+1+p, which is 25 to 29. Position 5 gives 1, and position
     * 36 gives 36-5-31+1 = 1, of April.
     */
    private int dayAt(int position) {
        if (position < firstColumn) {
            return daysInPrevMonth - firstColumn + 1 + position;
        }
        if (position >= firstColumn + daysInMonth) {
            return position - firstColumn - daysInMonth + 1;
        }
        return position - firstColumn + 1;
    }

    private boolean inMonth(int position) {
        return position >= firstColumn && position < firstColumn + daysInMonth;
    }

    /** The hours recorded on a day of the shown month. */
    private float hoursOn(String date) {
        float hours = 0;
        if (days != null) {
            for (CountDayMoneyEntity e : days) {
                if (date.equals(e.getDate())) {
                    hours += e.getWorkTime();
                }
            }
        }
        return hours;
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return getDateByPosition(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused; any other recycled view is replaced with a new one.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // 48 dp converted to pixels, for example 144 px at density 3.
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        int day = dayAt(position);
        // Cells of the neighbouring months skip the hours lookup and the today highlight.
        if (!inMonth(position)) {
            cell.setText(String.valueOf(day));
            cell.setTextColor(Color.LTGRAY);
            cell.setBackgroundColor(Color.WHITE);
            return cell;
        }
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", showYear, showMonth, day);
        float hours = hoursOn(date);
        cell.setText(hours > 0 ? day + "\n" + hours + "h" : String.valueOf(day));
        cell.setTextColor(hours > 0 ? Color.WHITE : Color.BLACK);
        cell.setBackgroundColor(hours > 0 ? Color.rgb(0x2e, 0x7d, 0x32) : date.equals(today) ? Color.rgb(0xff, 0xe0, 0xb2) : Color.WHITE);
        return cell;
    }
}
