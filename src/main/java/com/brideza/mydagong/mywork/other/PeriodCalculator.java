/*
 * Supplies leap-year and month-length checks, so callers can find the days of a month by passing
 * the isLeapYear result into getDaysOfMonth.
 */
package com.brideza.mydagong.mywork.other;

/**
 * Month lengths for the pay period.
 */
public class PeriodCalculator {

    public boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, while 1900 is not, since it is divisible
        // by 100 but not by 400.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** Days in month (1 to 12). */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        // Any month outside 2, 4, 6, 9 and 11 falls to the default, so an out-of-range value such
        // as 0 or 13 also returns 31.
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }
}
