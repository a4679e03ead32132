/*
 * Captcha request: the phone goes out under the Mobile key, EType is set by the caller, and
 * PlatType 101 and UserType 2 are fixed defaults with no setters.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.google.gson.annotations.SerializedName;

public class ReqCaptchaEntity {

    @SerializedName("Mobile")
    private String SPhone;
    private int EType;
    private int PlatType = 101;
    private int UserType = 2;


    public String getSPhone() {
        return SPhone;
    }

    public void setSPhone(String SPhone) {
        this.SPhone = SPhone;
    }

    public int getEType() {
        return EType;
    }

    public void setEType(int EType) {
        this.EType = EType;
    }

}
