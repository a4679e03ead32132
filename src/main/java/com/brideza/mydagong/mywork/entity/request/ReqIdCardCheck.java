/*
 * Holds a device id, mobile, ID card number and an int LoginPlate, each set through its own
 * setter. No value is validated here, so an empty or malformed card number passes through
 * unchanged, and unset fields stay null or 0.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqIdCardCheck {

    private String DeviceID;
    private String Mobile;
    private String IDCardNum;
    private int LoginPlate;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }

    public int getLoginPlate() {
        return LoginPlate;
    }

    public void setLoginPlate(int LoginPlate) {
        this.LoginPlate = LoginPlate;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
