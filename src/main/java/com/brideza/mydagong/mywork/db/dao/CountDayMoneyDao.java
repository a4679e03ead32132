package com.brideza.mydagong.mywork.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brideza.mydagong.mywork.entity.CountDayMoneyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The hours worked on a day, at an hourly pay and a multiple (overtime on weekends and holidays).
 */
public class CountDayMoneyDao {
    private final CalendarDbHelper helper;

    public CountDayMoneyDao(Context context) {
        helper = new CalendarDbHelper(context);
    }

    /** Adds the hours of a day ("yyyy-MM-dd" of month); the row id, or -1. */
    public long insert(String date, float hourPay, float workTime, float multiple, int month) {
        ContentValues v = new ContentValues();
        v.put("date", date);
        v.put("hourPay", hourPay);
        v.put("workTime", workTime);
        v.put("multiple", multiple);
        v.put("currentMonth", month);
        return helper.getWritableDatabase().insert(CalendarDbHelper.DAY, null, v);
    }

    /** The days recorded in a month (1 to 12) of a year ("yyyy"), oldest first. */
    public List<CountDayMoneyEntity> queryByMonth(String year, int month) {
        List<CountDayMoneyEntity> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(CalendarDbHelper.DAY,
                new String[]{"date", "hourPay", "workTime", "multiple", "currentMonth"},
                "currentMonth = ? AND date LIKE ?", new String[]{String.valueOf(month), year + "-%"}, null, null, "id")) {
            while (c.moveToNext()) {
                CountDayMoneyEntity e = new CountDayMoneyEntity();
                e.setDate(c.getString(0));
                e.setHourPay(c.getFloat(1));
                e.setWorkTime(c.getFloat(2));
                e.setMultiple(c.getFloat(3));
                e.setCurrentMonth(c.getInt(4));
                list.add(e);
            }
        }
        return list;
    }
}
