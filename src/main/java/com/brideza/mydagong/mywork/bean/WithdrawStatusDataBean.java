/*
 * Reads one value from CanWithDraw, held as an int rather than a boolean, which defaults to 0 when
 * the key is absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class WithdrawStatusDataBean {
    @SerializedName("CanWithDraw")
    private int canWithDraw;

    public int getCanWithDraw() {
        return canWithDraw;
    }

    public void setCanWithDraw(int canWithDraw) {
        this.canWithDraw = canWithDraw;
    }
}
