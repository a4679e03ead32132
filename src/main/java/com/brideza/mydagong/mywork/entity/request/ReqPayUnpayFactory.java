/*
 * Pay/unpay request for a factory. The constructor reads the member id, the stored broker and the
 * stored user from PersistenceUtil, and each id it cannot get falls back to 0; the caller then
 * sets EntID, EntName, Type and SourceType. The broker info is read twice, once for BrokerUserID
 * and once for StoreID.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import java.util.Objects;

public class ReqPayUnpayFactory {
    private long EntID;
    private int Type;
    private long MemberID;
    private String EntName;
    private int SourceType;
    private long BrokerUserID;
    private long JFFUserID;
    private int StoreID;


    public ReqPayUnpayFactory() {
        this.MemberID = PersistenceUtil.getBuid();
        try {
            // requireNonNull turns a missing broker into an exception, and the catch sets
            // BrokerUserID to 0.
            this.BrokerUserID = Objects.requireNonNull(PersistenceUtil.getBrokerInfo()).getBrokerUserID();
        } catch (Exception e) {
            // Any exception raised while reading the broker, not only the null case, is printed
            // here and ends with 0.
            e.printStackTrace();
            this.BrokerUserID = 0;
        }
        // The user is read apart from the broker, so either is sent without the other; with no
        // user signed in JFFUserID stays 0.
        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        this.JFFUserID = userInfo != null ? userInfo.getUserId() : 0;
        // Read again with a plain null check, so StoreID falls back to 0 on its own without going
        // through the exception path.
        BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
        if (brokerInfo != null) {
            this.StoreID = brokerInfo.getStoreID();
        } else {
            this.StoreID = 0;
        }
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    /**
     * Lists only EntID, Type, MemberID and EntName; the broker, user, store and source ids are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "ReqPayUnpayFactory{" +
                "EntID=" + EntID +
                ", Type=" + Type +
                ", MemberID=" + MemberID +
                ", EntName='" + EntName + '\'' +
                '}';
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public long getEntID() {
        return EntID;
    }

    public void setEntID(long entID) {
        EntID = entID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
