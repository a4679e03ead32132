package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class EnrollFeeListBean {

    /**
     * Must arrive as a whole number. A value such as 12.5 makes Gson throw rather than truncate.
     */
    @SerializedName("ChargeAmount")
    private int ChargeAmount;
    @SerializedName("Gender")
    private int Gender;

    public int getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(int ChargeAmount) {
        this.ChargeAmount = ChargeAmount;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }
}
