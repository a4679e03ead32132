/*
 * Holds one pay-calendar record as plain mutable fields, each with a getter and setter. Nothing is
 * computed or validated here, so every value is exactly what the last setter stored. Dates and
 * periods are kept as strings and never parsed, so their format is whatever the producer used. It
 * implements Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and adding or renaming a field stops older serialized copies from being read.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

import java.io.Serializable;

public class BasicCalendarEntity implements Serializable {

    private String id;
    /**
     * Pay values are float, so they are binary approximations, and sums over many entries can
     * drift by small fractions.
     */
    private float basicPay;                                 //工资
    private float hourPay;                                  //小时工资
    /**
     * A plain int code with no named constants here; it is 0 until set.
     */
    private int type;
    private String period;                                 //时间段
    private String dateStart;
    private String dateEnd;
    /**
     * An int that defaults to 0 until set; no range such as 1 to 31 is checked.
     */
    private int payDay;
    private String createDate;
    private String currentYM;                           //当前月份

    /**
     * Leaves every field at its Java default: null for strings and 0 for numbers.
     */
    public BasicCalendarEntity() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getCurrentYM() {
        return currentYM;
    }

    public void setCurrentYM(String currentYM) {
        this.currentYM = currentYM;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getBasicPay() {
        return basicPay;
    }

    public void setBasicPay(float basicPay) {
        this.basicPay = basicPay;
    }

    public float getHourPay() {
        return hourPay;
    }

    public void setHourPay(float hourPay) {
        this.hourPay = hourPay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public int getPayDay() {
        return payDay;
    }

    public void setPayDay(int payDay) {
        this.payDay = payDay;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
