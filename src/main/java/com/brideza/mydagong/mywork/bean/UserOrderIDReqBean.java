/*
 * Request carrying one int set in the constructor and sent by Gson as UserOrderID.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class UserOrderIDReqBean {

    @SerializedName("UserOrderID")
    private int userOrderID;

    public UserOrderIDReqBean(int userOrderID) {
        this.userOrderID = userOrderID;
    }
}
