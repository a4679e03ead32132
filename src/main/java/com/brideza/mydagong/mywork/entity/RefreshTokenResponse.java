/*
 * Carries the result of a token refresh: a session token, its expiry timestamp and the server
 * time. LoginResponseEntity holds the same three fields under the same names.
 */
package com.brideza.mydagong.mywork.entity;

public class RefreshTokenResponse {
    //服务器时间戳(毫秒)
    private long ServerTimeStamp;
    //Session凭证
    private String Token;
    //session凭证失效时间戳
    private long TokenExpireTimeStamp;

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
     * Returned as stored with no unit conversion, and nothing here compares it with the server
     * time or the device time.
     */
    public long getTokenExpireTimeStamp() {
        return TokenExpireTimeStamp;
    }

    public void setTokenExpireTimeStamp(long tokenExpireTimeStamp) {
        TokenExpireTimeStamp = tokenExpireTimeStamp;
    }
}
