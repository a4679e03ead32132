/*
 * Request body with a single Mobile string and its getter and setter.
 */
package com.brideza.mydagong.mywork.entity;

public class ReqUidCheckout {
    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
