/*
 * Holds only a Token string, null until setToken is called.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqRefreshToken {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
