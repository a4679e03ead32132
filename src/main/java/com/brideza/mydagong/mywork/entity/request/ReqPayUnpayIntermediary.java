/*
 * Pay/unpay request for an intermediary. MemberID comes from PersistenceUtil in its initializer,
 * and the constructor copies the broker id, mobile and store id from stored broker info, or uses 0
 * and an empty string when there is none. The caller sets the id through the SpID accessors, and
 * sets Type and SpName.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

public class ReqPayUnpayIntermediary {

    private long BussID;
    private int Type;
    private long BrokerUserID;
    private String Mobile;
    private long StoreID;
    private long MemberID = PersistenceUtil.getBuid();
    private String SpName;

    public ReqPayUnpayIntermediary() {
        BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
        if (brokerInfo != null) {
            this.BrokerUserID = brokerInfo.getBrokerUserID();
            // Unlike the else branch, this copies the broker's mobile as is, so it may still be
            // null or empty.
            this.Mobile = brokerInfo.getMobile();
            this.StoreID = brokerInfo.getStoreID();
        } else {
            this.BrokerUserID = 0;
            this.Mobile = "";
            this.StoreID = 0;
        }
    }

    public void setSpName(String spName) {
        SpName = spName;
    }

    public long getSpID() {
        return BussID;
    }

    public void setSpID(long SpID) {
        this.BussID = SpID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
