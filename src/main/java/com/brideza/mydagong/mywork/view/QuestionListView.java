package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.QuestionInfo;

import java.util.List;

import frame.havery.com.ui.other.BaseView;

/**
 * A page of questions (EnterpriseQuestionListFragment): the community's, the user's own or one
 * company's.
 */
public interface QuestionListView extends BaseView {
    void onQuestionsLoaded(List<QuestionInfo> questionInfoList, int totalPages);

    void onLoadFailed();

    void setSeekerInfo(String seekerId, String name);

    void setSeekerVerified(boolean verified);

    void showLoginDialog();

    void showLoading();

    void hideLoading();
}
