/*
 * Broker details returned from the server: store ID and name, several user IDs, mobile number and
 * name. The class is Serializable so it can be passed as a whole, and toJson turns it back into a
 * JSON string.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 获取经纪人返回信息
 */

public class BrokerDisInfo implements Serializable {
    /**
     * StoreID is an int while every other ID here is a long. A store ID beyond the int range
     * cannot be held in this field.
     */
    private int StoreID;
    private long BrokerUserID;
    private String StoreName;
    private long WDUserID;
    private long DgzsUid;
    private long DgzsGuid;
    private String Mobile;
    private String Name;

    public int getStoreID() {
        return StoreID;
    }

    public void setStoreID(int storeID) {
        StoreID = storeID;
    }

    public long getBrokerUserID() {
        return BrokerUserID;
    }

    public void setBrokerUserID(long brokerUserID) {
        BrokerUserID = brokerUserID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public long getWDUserID() {
        return WDUserID;
    }

    public void setWDUserID(long WDUserID) {
        this.WDUserID = WDUserID;
    }

    public long getDgzsUid() {
        return DgzsUid;
    }

    public void setDgzsUid(long dgzsUid) {
        DgzsUid = dgzsUid;
    }

    public long getDgzsGuid() {
        return DgzsGuid;
    }

    public void setDgzsGuid(long dgzsGuid) {
        DgzsGuid = dgzsGuid;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Creates a new Gson on each call and serializes every field under its Java name. By Gson's
     * default, fields that are still null, such as an unset Mobile or Name, are left out of the
     * output.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
