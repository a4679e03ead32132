/*
 * Response with a token and two integer timestamps read by Gson; absent keys leave the token null
 * and both timestamps 0.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CheckTokenResBean {

    @SerializedName("Token")
    private String token;

    /**
     * Both timestamps are int, so Gson fails to read a JSON value outside the 32-bit signed range
     * instead of truncating it.
     */
    @SerializedName("ServerTimeStamp")
    private int serverTimeStamp;

    @SerializedName("TokenExpireTimeStamp")
    private int tokenExpireTimeStamp;


    public void setToken(String token) {
        this.token = token;
    }

    public int getServerTimeStamp() {
        return serverTimeStamp;
    }

    public void setServerTimeStamp(int serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public int getTokenExpireTimeStamp() {
        return tokenExpireTimeStamp;
    }

    public void setTokenExpireTimeStamp(int tokenExpireTimeStamp) {
        this.tokenExpireTimeStamp = tokenExpireTimeStamp;
    }

    public String getToken() {
        return token;
    }
}
