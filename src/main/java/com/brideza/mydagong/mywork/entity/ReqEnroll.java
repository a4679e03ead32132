/*
 * Holds a mobile number string and a long MemberId as request fields, with plain accessors and no
 * checks.
 */
package com.brideza.mydagong.mywork.entity;

/**
 * 登记记录
 */

public class ReqEnroll {

    private String Mobile;
    private long MemberId;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public long getMemberId() {
        return MemberId;
    }

    public void setMemberId(long memberId) {
        MemberId = memberId;
    }

}
