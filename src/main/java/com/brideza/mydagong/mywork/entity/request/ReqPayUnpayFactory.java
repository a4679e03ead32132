package com.brideza.mydagong.mywork.entity.request;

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
            // BrokerUserID to 0. A failing user lookup also lands there and resets BrokerUserID.
            // JFFUserID then stays 0.
            this.BrokerUserID = Objects.requireNonNull(PersistenceUtil.getBrokerInfo()).getBrokerUserID();
            this.JFFUserID = PersistenceUtil.getUserInfo().getUserId();
        } catch (Exception e) {
            e.printStackTrace();
            this.BrokerUserID = 0;
        }
        // Broker info is read again so StoreID is set even when the try block failed.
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
     * Lists only EntID, Type, MemberID and EntName.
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
