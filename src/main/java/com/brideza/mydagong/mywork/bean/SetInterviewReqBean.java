/*
 * Request body setting an interview status for a user order; it has no getters, and Gson reads the
 * private fields under their UserOrderID and InterviewStatus keys.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SetInterviewReqBean {

    @SerializedName("UserOrderID")
    private int UserOrderID;

    @SerializedName("InterviewStatus")
    private int InterviewStatus;

    /**
     * Status comes first and the order id second, the reverse of the field order: new
     * SetInterviewReqBean(2, 15) sets UserOrderID 15 and InterviewStatus 2.
     */
    public SetInterviewReqBean(int interviewStatus, int userOrderID) {
        InterviewStatus = interviewStatus;
        UserOrderID = userOrderID;
    }
}
