/*
 * Request body pairing a device identifier with an ID card number, which Gson sends under the keys
 * DeviceID and IDCardNum.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class IDCardCheckReqBean {
    @SerializedName("DeviceID")
    private String deviceID;
    @SerializedName("IDCardNum")
    private String iDCardNum;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getiDCardNum() {
        return iDCardNum;
    }

    public void setiDCardNum(String iDCardNum) {
        this.iDCardNum = iDCardNum;
    }
}
