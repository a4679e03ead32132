package com.brideza.mydagong.mywork.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brideza.mydagong.mywork.entity.BasicCalendarEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The pay settings of each month ("yyyy-MM"): basic pay, hourly pay, work type, pay period and
 * pay day. A month without settings of its own takes over the latest month's.
 */
public class BasicCalendarDao {
    private static final String[] COLUMNS = {"id", "basicPay", "hourPay", "type", "period", "dateStart",
            "dateEnd", "payDay", "createDate", "currentYM"};
    private final CalendarDbHelper helper;

    public BasicCalendarDao(Context context) {
        helper = new CalendarDbHelper(context);
    }

    /** Saves the settings for the month of createDate ("yyyy-MM-dd HH:mm:ss"), replacing that month's; the row id. */
    public long insert(float basicPay, float hourPay, int type, String dateStart, String dateEnd, int payDay,
                       String period, String createDate) {
        String month = createDate.substring(0, 7);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(CalendarDbHelper.BASIC, "currentYM = ?", new String[]{month});
        ContentValues v = new ContentValues();
        v.put("basicPay", basicPay);
        v.put("hourPay", hourPay);
        v.put("type", type);
        v.put("period", period);
        v.put("dateStart", dateStart);
        v.put("dateEnd", dateEnd);
        v.put("payDay", payDay);
        v.put("createDate", createDate);
        v.put("currentYM", month);
        return db.insert(CalendarDbHelper.BASIC, null, v);
    }

    /** True when the month of dateTime ("yyyy-MM…") has settings. */
    public boolean exists(String dateTime) {
        return findByListTime(dateTime.substring(0, 7)) != null;
    }

    /** Gives the month of date the latest month's settings, when there are any. */
    public void create(Date date) {
        BasicCalendarEntity latest = query(null, null, "currentYM DESC");
        if (latest != null) {
            String createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
            insert(latest.getBasicPay(), latest.getHourPay(), latest.getType(), latest.getDateStart(),
                    latest.getDateEnd(), latest.getPayDay(), latest.getPeriod(), createDate);
        }
    }

    /** The settings of a month ("yyyy-MM"), or null. */
    public BasicCalendarEntity findByListTime(String listTime) {
        return query("currentYM = ?", new String[]{listTime}, null);
    }

    private BasicCalendarEntity query(String where, String[] args, String order) {
        try (Cursor c = helper.getReadableDatabase().query(CalendarDbHelper.BASIC, COLUMNS, where, args,
                null, null, order, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            BasicCalendarEntity e = new BasicCalendarEntity();
            e.setId(c.getString(0));
            e.setBasicPay(c.getFloat(1));
            e.setHourPay(c.getFloat(2));
            e.setType(c.getInt(3));
            e.setPeriod(c.getString(4));
            e.setDateStart(c.getString(5));
            e.setDateEnd(c.getString(6));
            e.setPayDay(c.getInt(7));
            e.setCreateDate(c.getString(8));
            e.setCurrentYM(c.getString(9));
            return e;
        }
    }
}
