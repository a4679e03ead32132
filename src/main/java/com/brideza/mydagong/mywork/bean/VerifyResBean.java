/*
 * Response with an int SubCode and a string VerifyToken, filled by Gson. The token is null when
 * its key is absent, and VerifyToken is the same key that SubmitIDCardV2Bean and SubmmitBCReqBean
 * send.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class VerifyResBean {
    @SerializedName("SubCode")
    private int SubCode;
    @SerializedName("VerifyToken")
    private String VerifyToken;

    public String getVerifyToken() {
        return VerifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        VerifyToken = verifyToken;
    }

    public int getSubCode() {
        return SubCode;
    }

    public void setSubCode(int subCode) {
        SubCode = subCode;
    }
}
