package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.RecommendDetailEntity;

import java.util.List;

import frame.havery.com.ui.other.BaseView;

/**
 * The friends the user recommended (MyRecommendListFragment) and the claim of their rewards.
 */
public interface RecommendView extends BaseView {
    void showRecommendList(List<RecommendDetailEntity> entities, int totalPage);

    /** The claim went in: the user is asked to check the withdrawal details. */
    void showWithdrawTip();

    void onApplyFailed();
}
