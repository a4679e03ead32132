/*
 * Holds four values that Gson maps to and from the JSON keys named in each annotation, so Java
 * names may differ from the wire names. The getters and setters read and write the fields directly
 * with no checks.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SetSubsidyInfoBean {
    /**
     * The Java name countDownId differs in case from the key CountdownID, and only the annotation
     * decides which key is used.
     */
    @SerializedName("CountdownID")
    private int countDownId;
    @SerializedName("ActualRemit")
    private String actualRemit;
    /**
     * Held as an int, so the amount is a whole number and an absent key leaves 0.
     */
    @SerializedName("ActualAmount")
    private int actualAmount;
    @SerializedName("ActualRemark")
    private String actualRemark;

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getActualRemark() {
        return actualRemark;
    }

    public void setActualRemark(String actualRemark) {
        this.actualRemark = actualRemark;
    }

    public String getActualRemit() {
        return actualRemit;
    }

    public void setActualRemit(String actualRemit) {
        this.actualRemit = actualRemit;
    }

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
