/*
 * Three int values that Gson maps from Gender, SubsidyAmount and SubsidyDay.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SubsidyListBean {
    /**
     * Field names match the JSON keys exactly; the setter parameters are lower-case, so nothing is
     * shadowed and no this prefix is needed.
     */
    @SerializedName("Gender")
    private int Gender;
    @SerializedName("SubsidyAmount")
    private int SubsidyAmount;
    @SerializedName("SubsidyDay")
    private int SubsidyDay;

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getSubsidyAmount() {
        return SubsidyAmount;
    }

    public void setSubsidyAmount(int subsidyAmount) {
        SubsidyAmount = subsidyAmount;
    }

    public int getSubsidyDay() {
        return SubsidyDay;
    }

    public void setSubsidyDay(int subsidyDay) {
        SubsidyDay = subsidyDay;
    }
}
