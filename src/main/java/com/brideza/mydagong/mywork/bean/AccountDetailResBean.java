package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the account flow: what it was, the amount and when.
 */
public class AccountDetailResBean {
    @SerializedName("Title")
    private String title;
    @SerializedName("Amount")
    private double amount;
    @SerializedName("CreateTime")
    private String createTime;

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
