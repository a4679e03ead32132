/*
 * Holds a person's profile as eight plain fields: address, gender code, ID card number, mobile,
 * nickname, QQ, real name and WeChat, each with a getter and setter. No field is annotated, so any
 * name-based JSON mapping needs keys that match the field names exactly, including the BlueCollar
 * prefix and the capitals. Nothing is checked or formatted.
 */
package com.brideza.mydagong.mywork.entity;

public class PersonInfoEntity {
    private String BlueCollarAddr;
    /**
     * Gender is an int code whose meaning is not defined here, and it is 0 when unset.
     */
    private int BlueCollarGender;
    /**
     * A string keeps any leading zeros or letter in the number, which a numeric type would lose.
     */
    private String BlueCollarIdCardNo;
    private String BlueCollarMobile;
    private String BlueCollarNickName;
    private String BlueCollarQQ;
    private String BlueCollarRealName;
    private String BlueCollarWechat;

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
