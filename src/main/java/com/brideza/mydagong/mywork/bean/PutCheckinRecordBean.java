/*
 * Check-in upload body pairing a picture path with a countdown id; Gson maps them to
 * CheckinPicPath and CountdownID.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class PutCheckinRecordBean {
    @SerializedName("CheckinPicPath")
    private String checkinPicPath;
    /**
     * Stays 0 unless set, and Gson then sends 0.
     */
    @SerializedName("CountdownID")
    private int countDownId;

    public String getCheckinPicPath() {
        return checkinPicPath;
    }

    public void setCheckinPicPath(String checkinPicPath) {
        this.checkinPicPath = checkinPicPath;
    }

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
