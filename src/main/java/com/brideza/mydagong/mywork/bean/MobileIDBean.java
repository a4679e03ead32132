/*
 * Pairs an int UserID with a Mobile string under JSON keys of the same names; the id here is int,
 * unlike the long user ids in the request beans.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class MobileIDBean {

    @SerializedName("UserID")
    private int UserID;
    @SerializedName("Mobile")
    private String Mobile;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
