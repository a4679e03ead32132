/*
 * Declares the callbacks a helper screen receives: the recommendation amount, description and
 * status, the fields of one self-recommendation record, the login state, and calls to show or hide
 * a recommendation progress view.
 */
package com.brideza.mydagong.mywork.view;

import frame.havery.com.ui.other.BaseView;

/**
 * Description : 小助手
 */
public interface AssistantView extends BaseView{
    void setRecommendAmount(String distributionAmount);
    void setRecommendDesc(String distributionDesc);

    void setRecommendStatue(int type, String statue);
    void setSelfRecommendDesc(String selfRecommendDesc);
    void setSelfRecommendId(String selfRecommendId);
    void setSelfRecommendName(String selfRecommendName);
    void setSelfRecomendStatue(int type, String statue);
    /**
     * The times arrive as an array of longs, and this interface does not fix how many entries it
     * holds.
     */
    void setSelfRecommendTime(long[] time);
    void setSelfRecommendWorkNumberPath(String workPath);
    void setSelfRecommendEnterpriseName(String selfRecommendEnterpriseName);
    void setSelfRecommendMoney(String selfRecommendMoney);

    void isLogin(boolean isLogin);
    void showRecommendProgreeView();
    void hideRecommendProgreeView();
}
