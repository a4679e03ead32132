/*
 * Models a login response that Gson fills from JSON: a name, user identifiers, a token with its
 * expiry, a server timestamp, and registration and certification states. The accessors read and
 * write fields with no checks, so each value is whatever the server sent, or the type default when
 * a key is absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class UserLogin {
    @SerializedName("RealName")
    private String RealName;
    /**
     * Declared as an int, while UserTempInfo keeps uid and uuid as long; widening into long loses
     * nothing, but a JSON value beyond int range does not fit this field.
     */
    @SerializedName("UUID")
    private int                  UUID;
    /**
     * The accessors are isCheckIDCard and setCheckIDCard, but Gson works on the field, so the key
     * is IsCheckIDCard whatever the accessors are named.
     */
    @SerializedName("IsCheckIDCard")
    private boolean              isCheckIDCard;
    @SerializedName("UserID")
    private int                  userID;
    /**
     * Both timestamps are ints and can hold at most 2147483647; UserTempInfo likewise keeps its
     * timeStamp as an int.
     */
    @SerializedName("TokenExpireTimeStamp")
    private int                  tokenExpireTimeStamp;
    @SerializedName("ServerTimeStamp")
    private int                  serverTimeStamp;
    @SerializedName("Token")
    private String                  token;
    /**
     * A boolean, so an absent key reads as false.
     */
    @SerializedName("RegisterStatus")
    private boolean                  registerStatus;
    @SerializedName("CertStatus")
    private int                  certStatus;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public int getUUID() {
        return UUID;
    }

    public void setUUID(int UUID) {
        this.UUID = UUID;
    }

    public boolean isCheckIDCard() {
        return isCheckIDCard;
    }

    public void setCheckIDCard(boolean checkIDCard) {
        isCheckIDCard = checkIDCard;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getTokenExpireTimeStamp() {
        return tokenExpireTimeStamp;
    }

    public void setTokenExpireTimeStamp(int tokenExpireTimeStamp) {
        this.tokenExpireTimeStamp = tokenExpireTimeStamp;
    }

    public int getServerTimeStamp() {
        return serverTimeStamp;
    }

    public void setServerTimeStamp(int serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(boolean registerStatus) {
        this.registerStatus = registerStatus;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }
}
