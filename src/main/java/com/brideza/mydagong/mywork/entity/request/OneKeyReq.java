/*
 * Holds nine string fields, from AppKey to Device, each with a plain getter and setter and no
 * checks. Nothing here builds the Timestamp, Randoms or Sign values, so they stay null until a
 * caller sets them.
 */
package com.brideza.mydagong.mywork.entity.request;

public class OneKeyReq {

    private String AppKey;
    private String AppId;
    private String AccessToken;
    private String Telecom;
    /**
     * A String rather than a number, so whatever format the caller passes is kept unchanged.
     */
    private String Timestamp;
    private String Randoms;
    private String Sign;
    private String Version;
    private String Device;

    /**
     * Prints every field in declaration order, each wrapped in single quotes. String concatenation
     * turns a null field into the text null inside the quotes, so it looks the same as the literal
     * word null.
     */
    @Override
    public String toString() {
        return "OneKeyReq{" +
                "AppKey='" + AppKey + '\'' +
                ", AppId='" + AppId + '\'' +
                ", AccessToken='" + AccessToken + '\'' +
                ", Telecom='" + Telecom + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", Randoms='" + Randoms + '\'' +
                ", Sign='" + Sign + '\'' +
                ", Version='" + Version + '\'' +
                ", Device='" + Device + '\'' +
                '}';
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getTelecom() {
        return Telecom;
    }

    public void setTelecom(String telecom) {
        Telecom = telecom;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getRandoms() {
        return Randoms;
    }

    public void setRandoms(String randoms) {
        Randoms = randoms;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        Device = device;
    }
}
