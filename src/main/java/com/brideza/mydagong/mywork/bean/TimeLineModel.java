/*
 * Wraps one broker change list entry, which is set at construction and has no setter, so the
 * wrapped reference does not change afterward.
 */
package com.brideza.mydagong.mywork.bean;

public class TimeLineModel {
    private BrokerChangeList.BrokerChangeListBean brokerChangeListBean;

    public TimeLineModel(BrokerChangeList.BrokerChangeListBean brokerChangeListBean) {
        this.brokerChangeListBean = brokerChangeListBean;
    }

    public BrokerChangeList.BrokerChangeListBean getBrokerChangeListBean() {
        return brokerChangeListBean;
    }
}
