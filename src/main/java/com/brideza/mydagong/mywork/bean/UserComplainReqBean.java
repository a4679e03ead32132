/*
 * Request holding two ints set only in the constructor, written by Gson as ComplainType and
 * TargetID, with the type passed first.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class UserComplainReqBean {

    public UserComplainReqBean(int complainType, int targetId) {
        ComplainType = complainType;
        TargetID = targetId;
    }

    @SerializedName("ComplainType")
    private int ComplainType;
    @SerializedName("TargetID")
    private int TargetID;



}
