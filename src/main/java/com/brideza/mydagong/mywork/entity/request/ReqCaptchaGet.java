/*
 * Holds only a Mobile string, null until setMobile is called.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqCaptchaGet {

    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
