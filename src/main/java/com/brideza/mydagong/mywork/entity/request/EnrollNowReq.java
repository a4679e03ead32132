/*
 * Enrollment request whose member, store and broker ids come from PersistenceUtil at construction.
 * The caller sets SpEntID, the BussID (through the EntID accessors), Remark and Type. setMobile
 * takes no argument and copies the stored broker's mobile, so Mobile stays null until it is
 * called.
 */
package com.brideza.mydagong.mywork.entity.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

public class EnrollNowReq {

    /**
     * The annotation fixes the key as BussID, and the EntID getter and setter read and write this
     * field.
     */
    @SerializedName("BussID")
    private long BussID;
    private long SpEntID;
    private String Remark;
    private long StoreID;
    private int Type;
    private String Mobile;
    private long MemberID;
    private long BrokerUserID;

    public EnrollNowReq() {
        this.MemberID = PersistenceUtil.getBuid();
        BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
        // Without stored broker info both ids end up 0, the same as their field defaults.
        if (brokerInfo != null) {
            this.StoreID = brokerInfo.getStoreID();
            this.BrokerUserID = brokerInfo.getBrokerUserID();
        } else {
            this.BrokerUserID = 0;
            this.StoreID = 0;
        }
    }


    public long getSpEntID() {
        return SpEntID;
    }

    public void setSpEntID(long SpEntID) {
        this.SpEntID = SpEntID;
    }

    public long getEntID() {
        return BussID;
    }

    public void setEntID(long EntID) {
        this.BussID = EntID;
    }


    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public long getStoreID() {
        return StoreID;
    }

    public void setStoreID(long StoreID) {
        this.StoreID = StoreID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getMobile() {
        return Mobile;
    }

    /**
     * Uses an empty string when no broker is stored or its mobile is null or empty, so after this
     * call Mobile is never null.
     */
    public void setMobile() {
        BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
        if (brokerInfo != null && !TextUtils.isEmpty(brokerInfo.getMobile())) {
            Mobile = brokerInfo.getMobile();
        } else {
            Mobile = "";
        }
    }
}
