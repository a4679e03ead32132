/*
 * The presenter pushes SelRecommendInfo lists with an int type and reads the screen's current
 * status string through getRstatue.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.SelRecommendInfo;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

/**
 * Description : 推荐详情
 */

public interface SubsidyView extends  BaseView {
    void setSubsidyList(List<SelRecommendInfo> selRecommendInfoList, int type);
    String getRstatue();
}
