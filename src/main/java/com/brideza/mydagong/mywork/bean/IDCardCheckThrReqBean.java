/*
 * Request body for an ID card check that adds a mobile number and a login platform code to the
 * card number and device identifier.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class IDCardCheckThrReqBean {
    @SerializedName("IDCardNum")
    private String iDCardNum;
    @SerializedName("DeviceID")
    private String deviceID;
    @SerializedName("Mobile")
    private String mobile;
    /**
     * The constructor does not set it, so it is sent as 0 unless setLoginPlate is called before
     * the body goes out.
     */
    @SerializedName("LoginPlate")
    private int loginPlate;

    public IDCardCheckThrReqBean(String iDCardNum, String deviceID, String mobile) {
        this.iDCardNum = iDCardNum;
        this.deviceID = deviceID;
        this.mobile = mobile;
    }

    public int getLoginPlate() {
        return loginPlate;
    }

    public void setLoginPlate(int loginPlate) {
        this.loginPlate = loginPlate;
    }
}
