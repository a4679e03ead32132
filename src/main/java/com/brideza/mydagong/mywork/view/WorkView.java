/*
 * Work page callbacks: Enterprise lists arrive with an int direction, alongside service-person
 * info, the login state and version details.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.entity.result.VersionResult;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

/**
 * Description : 工作页
 */
public interface WorkView extends BaseView {
    /**
     * The drection value is passed as given, and this interface sets no range on it.
     */
    void setEnterpriseList(List<Enterprise> enterpriseList, int drection);
    void setServicePeopleInfo(ServicePeopleEntity servicePeopleEntity);
    void isLogin(boolean isLogin);
    void setVersionDetail(VersionResult versionResult);
}
