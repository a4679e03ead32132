/*
 * Request body with an order id, an int SOS type and a location string sent under Longlat.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ReqBrokerHelpBean {

    /**
     * The field is named userOrderID, but the key sent is OrderID; the accessors are
     * getUserOrderID and setUserOrderID.
     */
    @SerializedName("OrderID")
    private int userOrderID;

    @SerializedName("SOSType")
    private int sosType;  // SOS类型

    public int getSOSType() {
        return sosType;
    }

    public void setSOSType(int sosType) {
        this.sosType = sosType;
    }

    public int getUserOrderID() {
        return userOrderID;
    }

    public void setUserOrderID(int userOrderID) {
        this.userOrderID = userOrderID;
    }

    public String getLolat() {
        return lolat;
    }

    public void setLolat(String lolat) {
        this.lolat = lolat;
    }

    /**
     * Declared after its accessors; the key is Longlat while the Java name is lolat, and the
     * string is stored unparsed.
     */
    @SerializedName("Longlat")
    private String lolat;
}
