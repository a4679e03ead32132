package com.brideza.mydagong.mywork.util;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date dialog for the subsidy forms. One dialog is open at a time; release() closes it when the
 * screen goes away. Picked dates are written as yyyy-MM-dd.
 */
public class DatePicker {
    private static DatePickerDialog current;

    public interface OnPickListener {
        /** date is yyyy-MM-dd; parts is {yyyy, MM, dd}; nums is {year, month (0-based), day}. */
        void onPicked(String date, String[] parts, int[] nums);
    }

    /** Opens on today. */
    public static Builder create(Context context) {
        Calendar today = Calendar.getInstance();
        return create(context, new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)});
    }

    /** Opens on {year, month (0-based), day}. */
    public static Builder create(Context context, int[] date) {
        return new Builder(context, date);
    }

    /** The date at the start of text (yyyy-MM-dd, a time may follow), or null. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text.trim());
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** {yyyy, MM, dd} of the date; of today when it is null. */
    public static String[] splitDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date != null ? date : new Date()).split("-");
    }

    public static void release() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    public static class Builder {
        private final Context context;
        private final int[] date;
        private OnPickListener listener;
        private DatePickerDialog dialog;

        Builder(Context context, int[] date) {
            this.context = context;
            this.date = date;
        }

        public void setup() {
            dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                String picked = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, day);
                if (listener != null) {
                    listener.onPicked(picked, picked.split("-"), new int[]{year, month, day});
                }
            }, date[0], date[1], date[2]);
        }

        public void setOnPickListener(OnPickListener listener) {
            this.listener = listener;
        }

        public void show() {
            release();
            current = dialog;
            dialog.show();
        }
    }
}
