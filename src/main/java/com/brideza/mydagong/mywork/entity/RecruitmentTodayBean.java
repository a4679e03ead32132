/*
 * A plain mutable row of display strings for one recruit, plus an image reference and a subsidy
 * flag; every field stays null or zero until its setter runs.
 */
package com.brideza.mydagong.mywork.entity;

/**
 * One row of a factory's "today's recruits" list.
 */
public class RecruitmentTodayBean {
    private String factoryName;
    private String age;
    /**
     * Backs getSix and setSix; the field and both accessors share this spelling, so renaming one
     * means renaming all three.
     */
    private String six;
    private String hour;
    private String month;
    private String image;
    /**
     * An int rather than a boolean, so callers compare numbers; it reads 0 until set.
     */
    private int hasSubsidy;

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /** The sex requirement. */
    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getHasSubsidy() {
        return hasSubsidy;
    }

    public void setHasSubsidy(int hasSubsidy) {
        this.hasSubsidy = hasSubsidy;
    }
}
