package com.brideza.mydagong.mywork.other;

import java.util.Calendar;

/**
 * Which days count as public holidays (the fixed-date ones: New Year, Labour Day 1–3 May,
 * National Day 1–7 October) and which as weekends, for the overtime multiple.
 */
public class HolidayHelper {

    public boolean isHoliday(int year, int month, int day) {
        return (month == 1 && day == 1) || (month == 5 && day <= 3) || (month == 10 && day <= 7);
    }

    public boolean isWeekend(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        int w = c.get(Calendar.DAY_OF_WEEK);
        return w == Calendar.SATURDAY || w == Calendar.SUNDAY;
    }
}
