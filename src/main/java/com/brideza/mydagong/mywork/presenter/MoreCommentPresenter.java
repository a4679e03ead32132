/*
 * Presenter contract for loading the comments of one question, given a position id.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface MoreCommentPresenter extends BasePresenter {
    void getCommentList(String postionId, int questionId);
}
