package com.brideza.mydagong.mywork.entity;

/**
 * The user handed to a web page's getUserInfo handler: name, phone, sex (1 male, 2 female) and the
 * session token.
 */
public class LszpUserInfoReqBean {
    private String name;
    private String phone;
    private int sex;
    private String token;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
