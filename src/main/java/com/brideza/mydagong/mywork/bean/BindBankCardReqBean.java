/*
 * Request body for binding a card: callers fill it through the setters and Gson writes each field
 * under the key named on it, so the JSON keys, not the Java names, are what is sent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class BindBankCardReqBean {

    /**
     * Strings never set stay null; Gson omits null fields by default unless serializeNulls is
     * enabled on the Gson instance in use.
     */
    @SerializedName("ExpireDate")
    private String expireDate;
    @SerializedName("PicNumPath")
    private String picNumPath;
    @SerializedName("PicPath")
    private String picPath;
    @SerializedName("BankName")
    private String bankName;
    @SerializedName("AccountNum")
    private String accountNum;
    /**
     * Sent under the key Default; if the setter is never called this goes out as false, the
     * field's starting value.
     */
    @SerializedName("Default")
    private boolean defaultCard;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getPicNumPath() {
        return picNumPath;
    }

    public void setPicNumPath(String picNumPath) {
        this.picNumPath = picNumPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

}
