/*
 * Carries one person's profile as plain values: address, identity and contact strings plus an int
 * gender. Each field has a getter and setter that store and return the value with no checks. Every
 * String may be null or empty, and the gender reads 0 until it is set.
 */
package com.brideza.mydagong.mywork.entity;

public class GetPersonInfoResp {

    /**
     * The name keeps its leading capital and its doubled A; a mapper that binds keys by field name
     * would need this exact spelling.
     */
    private String BlueCollarAAvatarURL;
    private String BlueCollarAddr;
    /**
     * Plain int with no range check; this class defines no meaning for the codes it may hold.
     */
    private int BlueCollarGender;
    /**
     * Stored as a String, so leading zeros or trailing letters survive unchanged.
     */
    private String BlueCollarIdCardNo;
    private String BlueCollarMobile;
    private String BlueCollarNickName;
    private String BlueCollarQQ;
    private String BlueCollarRealName;
    private String BlueCollarWechat;

    public String getBlueCollarAAvatarURL() {
        return BlueCollarAAvatarURL;
    }

    public void setBlueCollarAAvatarURL(String blueCollarAAvatarURL) {
        BlueCollarAAvatarURL = blueCollarAAvatarURL;
    }

    public String getBlueCollarAddr() {
        return BlueCollarAddr;
    }

    public void setBlueCollarAddr(String blueCollarAddr) {
        BlueCollarAddr = blueCollarAddr;
    }

    public int getBlueCollarGender() {
        return BlueCollarGender;
    }

    public void setBlueCollarGender(int blueCollarGender) {
        BlueCollarGender = blueCollarGender;
    }

    public String getBlueCollarIdCardNo() {
        return BlueCollarIdCardNo;
    }

    public void setBlueCollarIdCardNo(String blueCollarIdCardNo) {
        BlueCollarIdCardNo = blueCollarIdCardNo;
    }

    public String getBlueCollarMobile() {
        return BlueCollarMobile;
    }

    public void setBlueCollarMobile(String blueCollarMobile) {
        BlueCollarMobile = blueCollarMobile;
    }

    public String getBlueCollarNickName() {
        return BlueCollarNickName;
    }

    public void setBlueCollarNickName(String blueCollarNickName) {
        BlueCollarNickName = blueCollarNickName;
    }

    public String getBlueCollarQQ() {
        return BlueCollarQQ;
    }

    public void setBlueCollarQQ(String blueCollarQQ) {
        BlueCollarQQ = blueCollarQQ;
    }

    public String getBlueCollarRealName() {
        return BlueCollarRealName;
    }

    public void setBlueCollarRealName(String blueCollarRealName) {
        BlueCollarRealName = blueCollarRealName;
    }

    public String getBlueCollarWechat() {
        return BlueCollarWechat;
    }

    public void setBlueCollarWechat(String blueCollarWechat) {
        BlueCollarWechat = blueCollarWechat;
    }
}
