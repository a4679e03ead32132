/*
 * Presenter contract covering a version check, service-person info, a paged enterprise list
 * filtered by type, applying, and following.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface WorkPresenter extends BasePresenter {
    void checkVersion();

    void getServicePeopleInfo();

    void getEnterpriseList(int page, int type);

    void applyEnterprise();

    void attention();

}
