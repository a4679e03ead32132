/*
 * Creates the work calendar database file at version 1 with its two tables. The pay-settings and
 * day-hours DAOs of this package each open their own helper and reach the tables through BASIC and
 * DAY.
 */
package com.brideza.mydagong.mywork.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The work calendar's local database: the month's pay settings (basic_calendar) and the hours
 * worked each day (count_day_money).
 */
class CalendarDbHelper extends SQLiteOpenHelper {
    static final String BASIC = "basic_calendar";
    static final String DAY = "count_day_money";

    CalendarDbHelper(Context context) {
        super(context, "work_calendar.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // currentYM holds "yyyy-MM" text, so ordering it descending sorts the months newest first,
        // which BasicCalendarDao relies on.
        db.execSQL("CREATE TABLE " + BASIC + " (id INTEGER PRIMARY KEY AUTOINCREMENT, basicPay REAL, hourPay REAL,"
                + " type INTEGER, period TEXT, dateStart TEXT, dateEnd TEXT, payDay INTEGER, createDate TEXT, currentYM TEXT)");
        db.execSQL("CREATE TABLE " + DAY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, hourPay REAL,"
                + " workTime REAL, multiple REAL, currentMonth INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
