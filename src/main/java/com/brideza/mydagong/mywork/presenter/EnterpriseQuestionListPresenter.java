/*
 * Presenter contract for position questions: paged keyword search, status-filtered paging with a
 * string page size, praising, commenting on a questionnaire, and loading user info.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface EnterpriseQuestionListPresenter extends BasePresenter {
    void getQuestionList(String postionId, int page, String keyWord);
    void questionGetList(int status,int pageNum,String pageSize);
    void questionPraise(String questionId);
    void questionCommend(String questionnaireId, String content);
    void getUserInfo();

}
