/*
 * Carries one countdown id under the JSON key CountdownID, the same key PutCheckinRecordBean uses.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ReceiveSubsidyBean {
    @SerializedName("CountdownID")
    private int countDownId;

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
