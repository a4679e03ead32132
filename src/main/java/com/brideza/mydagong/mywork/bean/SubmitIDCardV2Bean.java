/*
 * Request holding two photo references and a token, set only in the constructor and written by
 * Gson as BackPhoto, FrontPhoto and VerifyToken.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SubmitIDCardV2Bean {
    @SerializedName("BackPhoto")
    String backPhotoUrl ;
    @SerializedName("FrontPhoto")
    String frontPhotoUrl;
    @SerializedName("VerifyToken")
    String verify;



    /**
     * The argument order is back, then front, then token; swapping the photo arguments sends each
     * photo under the other's key.
     */
    public SubmitIDCardV2Bean(String backPhotoUrl, String frontPhotoUrl, String verify) {
        this.backPhotoUrl = backPhotoUrl;
        this.frontPhotoUrl = frontPhotoUrl;
        this.verify = verify;
    }
}
