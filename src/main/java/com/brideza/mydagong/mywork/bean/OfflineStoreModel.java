/*
 * Wraps one hub-area list entry in a Serializable holder; the entry is set once in the constructor
 * and only read after that.
 */
package com.brideza.mydagong.mywork.bean;

import java.io.Serializable;

public class OfflineStoreModel implements Serializable {
    private HubAreaResBean.HubAreaListBean hubAreaListBean;

    public OfflineStoreModel(HubAreaResBean.HubAreaListBean hubAreaListBean) {
        this.hubAreaListBean = hubAreaListBean;
    }

    public HubAreaResBean.HubAreaListBean getHubAreaListBean() {
        return hubAreaListBean;
    }


}
