/*
 * Mutable holder for a Number, two int identifiers (Uid and UUid) and a Token string; each is read
 * and written only through its plain getter and setter, and stays 0 or null until set.
 */
package com.brideza.mydagong.mywork.entity;

public class UidCheckouRes {

    private int Number;
    private int Uid;
    private int UUid;
    private String Token;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public int getUid() {
        return Uid;
    }

    public void setUid(int Uid) {
        this.Uid = Uid;
    }

    public int getUUid() {
        return UUid;
    }

    public void setUUid(int UUid) {
        this.UUid = UUid;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
