/*
 * Request body with a picture path and a token, serialized by Gson as PicPath and VerifyToken.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SubmmitBCReqBean {
    @SerializedName("VerifyToken")
    String  ok ;
    @SerializedName("PicPath")
    String  picPath;

    /**
     * The constructor takes picPath first and the token second.
     */
    public SubmmitBCReqBean(String picPath, String ok) {
        this.picPath = picPath;
        this.ok = ok;
    }
}
