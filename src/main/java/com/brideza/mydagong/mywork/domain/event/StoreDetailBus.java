/*
 * Carries a selected hub entry together with a location fix as one event payload. Both are plain
 * mutable fields, set in the constructor and replaceable through setters, with no null checks.
 */
package com.brideza.mydagong.mywork.domain.event;

import com.baidu.location.BDLocation;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;

public class StoreDetailBus {
    HubAreaResBean.HubAreaListBean.HubListBean hubListBean ;
    BDLocation bdLocation;
    public StoreDetailBus( HubAreaResBean.HubAreaListBean.HubListBean hubListBean, BDLocation  bdLocation){
        this.hubListBean = hubListBean ;
        this.bdLocation = bdLocation;
    }

    public HubAreaResBean.HubAreaListBean.HubListBean getHubListBean() {
        return hubListBean;
    }

    public void setHubListBean(HubAreaResBean.HubAreaListBean.HubListBean hubListBean) {
        this.hubListBean = hubListBean;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }
}
