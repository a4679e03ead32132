/*
 * Presenter contract for loading enterprises, sending a recommendation with no arguments, and
 * paging through recommendations.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface RecommendListPresenter extends BasePresenter {
    void getEnterpriseList();
    void sendRecommend();
    void getRecommendList(int page);
}
