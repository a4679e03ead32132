/*
 * Request body carrying one id, which is set only in the constructor and written by Gson as
 * ComplainID.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SetUserComplainReadStatusReqBean {

    public SetUserComplainReadStatusReqBean(int complainId) {
        ComplainID = complainId;
    }

    @SerializedName("ComplainID")
    private int ComplainID;
}
