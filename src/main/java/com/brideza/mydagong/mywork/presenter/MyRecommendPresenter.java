/*
 * Presenter contract for recommendation lists: one filtered by an int type, and one covering all
 * entries fetched by page.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface MyRecommendPresenter extends BasePresenter {
    void getMyRecommendList(int Type);
    void getMyRecommendAllList(int page);
}
