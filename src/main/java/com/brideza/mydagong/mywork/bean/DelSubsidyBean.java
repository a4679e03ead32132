/*
 * Body naming one countdown entry by ID under key "CountdownID"; the ID stays 0 until
 * setCountDownId is called.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class DelSubsidyBean {

    @SerializedName("CountdownID")
    private int countDownId;

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
