/*
 * Works in both directions: the presenter pushes RecommendList lists with an int type and reads
 * the screen's current status string back through getRstatue.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.RecommendList;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

/**
 * Description : 我的推荐
 */

public interface MyRecommendView extends BaseView {
    void setMyRecommendList(List<RecommendList> myRecommendList, int type);
    String getRstatue();
}
