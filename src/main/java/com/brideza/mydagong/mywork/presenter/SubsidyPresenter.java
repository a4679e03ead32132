/*
 * Presenter contract with one request, which loads a given page of the subsidy list.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface SubsidyPresenter extends BasePresenter {
    void getSubsidyList(int page);
}
