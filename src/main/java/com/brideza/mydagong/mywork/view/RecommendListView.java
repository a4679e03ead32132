/*
 * Works in both directions: the screen receives RecommendAmountInfo lists with an int type and
 * also Enterprise lists, and the presenter reads back the name, phone and enterprise id that the
 * screen holds.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.RecommendAmountInfo;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

public interface RecommendListView extends BaseView {
    void setRecommendList(List<RecommendAmountInfo> recommendAmountInfoList, int type);
    String getRecommendName();
    String getPhone();
    String getEnterpriseId();
    void setEnterpriseList(List<Enterprise> enterpriseList);

    /** Whether a user is logged in (recommending needs one). */
    void isLogin(boolean isLogin);
}
