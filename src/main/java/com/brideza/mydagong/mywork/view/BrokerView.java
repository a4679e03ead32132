/*
 * Single callback through which a broker screen receives a ServicePeopleEntity, in addition to the
 * shared BaseView calls.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;

import frame.havery.com.ui.other.BaseView;

/**
 * Description : 代理商
 */

public interface BrokerView extends BaseView {
    void updateServiceInfo(ServicePeopleEntity servicePeopleEntity);
}
