/*
 * Request body pairing a career record id with a leave date; the date is sent as the caller's
 * string, and no format check happens here.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ModifyLeaveBean {
    @SerializedName("CareerId")
    private int careerId;
    @SerializedName("LeaveDate")
    private String leaveDate;

    public int getCareerId() {
        return careerId;
    }

    public void setCareerId(int careerId) {
        this.careerId = careerId;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }
}
