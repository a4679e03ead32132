/*
 * Fetches one page of replies to a question through QuestionData and passes the reply list and
 * page count to MoreCommentView, toasting the error text on failure.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.QuestionData;
import com.brideza.mydagong.mywork.data.impl.QuestionDataImpl;
import com.brideza.mydagong.mywork.entity.result.QuestionCommenListResult;
import com.brideza.mydagong.mywork.presenter.MoreCommentPresenter;
import com.brideza.mydagong.mywork.view.MoreCommentView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;

public class MoreCommentPresenterImpl extends BasePresenterImpl<MoreCommentView> implements MoreCommentPresenter {
    private QuestionData questionData;

    public MoreCommentPresenterImpl(MoreCommentView mView, Context mContext) {
        super(mView, mContext);
        this.questionData = new QuestionDataImpl(mContext);
    }


    @Override
    public void getCommentList(String qID, int currentPage) {
        try {
            // Progress is hidden in both callbacks; an exception from starting the request is only
            // printed.
            questionData.getCommentList(qID, currentPage, new RequestCallback<QuestionCommenListResult>() {
                @Override
                public void requestError(String error) {
                    mView.hideProgress();
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(QuestionCommenListResult bean) {
                    mView.hideProgress();
                    // The result is used without a null check, so the data layer must deliver a
                    // non-null bean on success.
                    mView.setCommentList(bean.getReplieList(),bean.getPageCount());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
