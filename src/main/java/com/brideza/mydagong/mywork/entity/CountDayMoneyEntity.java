/*
 * Carries the inputs for one day's earnings: a date label, an hourly rate, the hours worked, a
 * multiplier and a month number. It only stores these factors and multiplies nothing, so any pay
 * total is worked out by the caller.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

import java.io.Serializable;

public class CountDayMoneyEntity implements Serializable {

    /**
     * date : 七月 二十五
     * hourPay : 10
     * workTime : 8
     * multiple : 1
     */

    private int currentMonth;
    /**
     * A display label like the one in the sample above, not a parsed date; the month is kept
     * separately in currentMonth as an int.
     */
    private String date;
    private float hourPay;
    /**
     * Hours are a float, so fractional values such as 7.5 fit.
     */
    private float workTime;
    /**
     * Like the other numeric fields, this is 0 until set.
     */
    private float multiple;

    public CountDayMoneyEntity() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getHourPay() {
        return hourPay;
    }

    public void setHourPay(float hourPay) {
        this.hourPay = hourPay;
    }

    public float getWorkTime() {
        return workTime;
    }

    public void setWorkTime(float workTime) {
        this.workTime = workTime;
    }

    public float getMultiple() {
        return multiple;
    }

    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }
}
