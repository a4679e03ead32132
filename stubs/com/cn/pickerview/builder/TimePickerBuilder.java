// Stand-in for the renamed Android-PickerView copy (com.cn.pickerview, in no artifact): builds a
// TimePickerView.
package com.cn.pickerview.builder;

import android.content.Context;

import com.cn.pickerview.listener.OnTimeSelectListener;
import com.cn.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date, start, end;
    private boolean[] type;
    private boolean dialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** Which of year, month, day, hour, minute and second show. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        dialog = isDialog;
        return this;
    }

    /**
     * Ignored here. The library spaces the wheel rows by this multiplier.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, dialog, 0, null, listener, type, date, start, end, null);
    }
}
