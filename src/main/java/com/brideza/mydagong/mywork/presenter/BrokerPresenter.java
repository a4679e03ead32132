/*
 * Presenter contract with one request, which changes the service person identified by phone.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface BrokerPresenter extends BasePresenter {
    void servicepeopleChange(String servicepeoplePhone);
}
