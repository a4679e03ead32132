/*
 * Feeds a question screen with QuestionInfo lists, the login state, the asker's name and mobile,
 * and notice that a comment was sent.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.QuestionInfo;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

public interface EnterpriseQuestionView extends BaseView {
    @Override
    void showLogin();
    void setQuestionRecycleList(List<QuestionInfo> questionInfoList, int type);
    void isLogin(boolean isLogin);
    void setUserInfo(String askName, String askMobile);
    void sendCommendSuccess();
}
