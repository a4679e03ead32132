/*
 * Request body sending one token under key "Token", set only by the constructor, plus whatever
 * Gson writes from ReqBean.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CheckTokenReqBean extends ReqBean {

    @SerializedName("Token")
    private String token;

    public CheckTokenReqBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
