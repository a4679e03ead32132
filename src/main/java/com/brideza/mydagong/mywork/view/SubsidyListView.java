/*
 * The calls the subsidy list screen gets from its presenter: a page of subsidies with its page
 * count, the recommend type, a photo URL, the withdraw dialog and an apply-state reset.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.AllSubsidyEntity;

import java.util.List;

import frame.havery.com.ui.other.BaseView;

/**
 * The list of the user's subsidies (SubsidyListFragment).
 */
public interface SubsidyListView extends BaseView {
    void showSubsidyList(List<AllSubsidyEntity> data, int totalPage);

    void setRecommendType(int recommendType);

    void setPhotoUrl(String url);

    void showWithdrawDialog();

    void resetApplyState();
}
