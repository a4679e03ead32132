/*
 * Presenter contract with one call, which posts question text and a list of image strings for a
 * position together with a question id.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

import java.util.List;

public interface SendQuestionPresenter extends BasePresenter {
    void sendQuestion(String postionId, String questions, List<String> imgList, int questionId);
}
