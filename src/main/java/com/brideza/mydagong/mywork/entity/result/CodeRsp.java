/*
 * Response holding a mobile number and the verification code tied to it.
 */
package com.brideza.mydagong.mywork.entity.result;

public class CodeRsp {
    private String Mobile;
    private String MobileVCode;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getMobileVCode() {
        return MobileVCode;
    }

    public void setMobileVCode(String mobileVCode) {
        MobileVCode = mobileVCode;
    }
}
