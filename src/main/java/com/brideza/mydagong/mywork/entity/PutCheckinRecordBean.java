/*
 * Request body pairing a check-in picture path with a countdown id, bound to the JSON keys
 * CheckinPicPath and CountdownID.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class PutCheckinRecordBean {
    @SerializedName("CheckinPicPath")
    private String checkinPicPath;
    /**
     * The Java spelling countDownId differs from the JSON key CountdownID, and only the annotation
     * decides the wire name.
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
