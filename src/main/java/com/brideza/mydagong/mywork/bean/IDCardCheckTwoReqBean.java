/*
 * Request body for an ID card check that sends the card number, device identifier and name
 * together with two temporary numeric ids.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class IDCardCheckTwoReqBean {

    @SerializedName("IDCardNum")
    private String iDCardNum;
    @SerializedName("DeviceID")
    private String deviceID;
    @SerializedName("Name")
    private String name;
    @SerializedName("TmpUUID")
    private int uuid;
    @SerializedName("TmpUserID")
    private int uid;

    /**
     * All five values are fixed here; with no setters or getters, they reach the server only
     * through Gson's field serialization.
     */
    public IDCardCheckTwoReqBean(String iDCardNum, String deviceID, String name, int uuid, int uid) {
        this.iDCardNum = iDCardNum;
        this.deviceID = deviceID;
        this.name = name;
        this.uuid = uuid;
        this.uid = uid;
    }
}
