/*
 * Request with two int codes, written by Gson as VersionType and PhoneType; both stay 0 until
 * their setters run, and Gson still sends those zeros.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateReqBean {
    @SerializedName("VersionType")
    private int versionType;
    @SerializedName("PhoneType")
    private int phoneType;

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }
}
