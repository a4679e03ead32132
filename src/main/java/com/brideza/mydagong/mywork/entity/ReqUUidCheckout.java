/*
 * Request body pairing a long Uid with an ID card number string, each with a plain getter and
 * setter.
 */
package com.brideza.mydagong.mywork.entity;

public class ReqUUidCheckout {
    private long Uid;
    private String IDCardNum;

    public long getUid() {
        return Uid;
    }

    public void setUid(long uid) {
        Uid = uid;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }
}
