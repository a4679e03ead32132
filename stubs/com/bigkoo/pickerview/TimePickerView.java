// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served): the date picker with
// its nested Builder and listener, handing on to the com.cn.pickerview stand-in.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Wraps the com.cn.pickerview picker: build passes it the Builder's values, null where unset, plus
 * fixed true, 0 and null arguments, and show hands on to it.
 */
public class TimePickerView {
    private final com.cn.pickerview.view.TimePickerView picker;

    private TimePickerView(com.cn.pickerview.view.TimePickerView picker) {
        this.picker = picker;
    }

    public void show() {
        picker.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String[] labels;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The unit shown after each wheel's numbers. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(new com.cn.pickerview.view.TimePickerView(context, true, 0, null,
                    listener::onTimeSelect, type, date, start, end, labels));
        }
    }
}
