// Stand-in for the renamed Android-PickerView copy (com.cn.pickerview, in no artifact): date and
// time wheels (year, month, day, hour, minute, second; each shown or not), kept within a range.
package com.cn.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cn.pickerview.listener.CustomListener;
import com.cn.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final NumberPicker[] wheel = new NumberPicker[6];
    private final String[] labels;

    public TimePickerView(Context context, boolean dialogMode, int layoutRes, CustomListener customListener,
                          OnTimeSelectListener listener, boolean[] type, Calendar date, Calendar start,
                          Calendar end, String[] labels) {
        super(context, dialogMode, layoutRes, customListener, "timepicker");
        this.listener = listener;
        this.labels = labels;
        this.start = start != null ? start : at(1900, 0, 1, 0, 0, 0);
        this.end = end != null ? end : at(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            wheel[i] = addWheel();
            // With no setType, all six wheels show here. The library's default shows only year,
            // month and day.
            wheel[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
            wheel[i].setOnValueChangedListener((picker, oldValue, newValue) -> set(chosen()));
        }
        set(date != null ? date : Calendar.getInstance());
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    /** Fills the wheels for the date, brought within the range. */
    private void set(Calendar date) {
        Calendar value = (Calendar) date.clone();
        if (value.before(start)) {
            value = (Calendar) start.clone();
        } else if (value.after(end)) {
            value = (Calendar) end.clone();
        }
        for (int i = 0; i < 6; i++) {
            // Only the year wheel follows the range here. Month through second always span their
            // full calendar range, and a choice outside the range snaps to start or end. The
            // library narrows those wheels in the range's first and last year, month and so on.
            int low = i == 0 ? start.get(Calendar.YEAR) : value.getActualMinimum(FIELDS[i]);
            int high = i == 0 ? end.get(Calendar.YEAR) : value.getActualMaximum(FIELDS[i]);
            List<String> texts = new ArrayList<>();
            for (int n = low; n <= high; n++) {
                texts.add((FIELDS[i] == Calendar.MONTH ? n + 1 : n) + (labels != null && labels[i] != null ? labels[i] : ""));
            }
            fill(wheel[i], texts);
            wheel[i].setValue(value.get(FIELDS[i]) - low);
        }
    }

    private Calendar chosen() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, start.get(Calendar.YEAR) + wheel[0].getValue());
        calendar.set(Calendar.MONTH, wheel[1].getValue());
        int day = Math.min(wheel[2].getValue() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, wheel[3].getValue());
        calendar.set(Calendar.MINUTE, wheel[4].getValue());
        calendar.set(Calendar.SECOND, wheel[5].getValue());
        if (calendar.before(start)) {
            return (Calendar) start.clone();
        }
        return calendar.after(end) ? (Calendar) end.clone() : calendar;
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(chosen().getTime(), null);
        }
    }
}
