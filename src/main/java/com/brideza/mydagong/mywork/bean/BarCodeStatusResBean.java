/*
 * Carries the integer barcode status read from the BarCodeStatus key.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class BarCodeStatusResBean {

    @SerializedName("BarCodeStatus")
    private int BarCodeStatus;

    public int getBarCodeStatus() {
        return BarCodeStatus;
    }

    public void setBarCodeStatus(int BarCodeStatus) {
        this.BarCodeStatus = BarCodeStatus;
    }
}
