/*
 * Carries the login response: tokens, verification and registration flags, server and expiry
 * timestamps, and the user's identifiers and mobile number. It is a plain holder. Only UserID
 * carries a SerializedName mapping, and the other fields rely on Gson matching their exact field
 * names.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class LoginResponseEntity {
    private String DGZSToken;
    private String Data;
    //实名认证状态
    private int CertStatus;
    //表示用户是否有执行实名认证
    private boolean IsCheckIDCard;
    //用户真实姓名
    private String RealName;
    //注册状态：是否已注册会员
    private boolean RegisterStatus;
    //服务器时间戳(毫秒)
    private long ServerTimeStamp;
    //Session凭证
    private String Token;
    //session凭证失效时间戳
    private long TokenExpireTimeStamp;
    //用户登记流水号
    private long UUID;
    /**
     * Gson binds this field to the EmployeeID key, so a JSON key named UserID is not read, and
     * renaming the field leaves the key unchanged.
     */
    @SerializedName("EmployeeID")
    private long UserID;
    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getDGZSToken() {
        return DGZSToken;
    }

    public void setDGZSToken(String DGZSToken) {
        this.DGZSToken = DGZSToken;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public int getCertStatus() {
        return CertStatus;
    }

    public void setCertStatus(int certStatus) {
        CertStatus = certStatus;
    }

    /**
     * The accessor drops the Is prefix, but Gson reads fields directly, so the JSON must still use
     * the key IsCheckIDCard.
     */
    public boolean isCheckIDCard() {
        return IsCheckIDCard;
    }

    public void setCheckIDCard(boolean checkIDCard) {
        IsCheckIDCard = checkIDCard;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public boolean isRegisterStatus() {
        return RegisterStatus;
    }

    public void setRegisterStatus(boolean registerStatus) {
        RegisterStatus = registerStatus;
    }

    public long getServerTimeStamp() {
        return ServerTimeStamp;
    }

    public void setServerTimeStamp(long serverTimeStamp) {
        ServerTimeStamp = serverTimeStamp;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Returned as stored; nothing here compares it with ServerTimeStamp or the current time.
     */
    public long getTokenExpireTimeStamp() {
        return TokenExpireTimeStamp;
    }

    public void setTokenExpireTimeStamp(long tokenExpireTimeStamp) {
        TokenExpireTimeStamp = tokenExpireTimeStamp;
    }

    /**
     * Holds a plain long number, not a java.util.UUID object.
     */
    public long getUUID() {
        return UUID;
    }

    public void setUUID(long UUID) {
        this.UUID = UUID;
    }

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }
}
