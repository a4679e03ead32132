/*
 * Loads paged question lists from QuestionData and hands each page, with its page count, to
 * EnterpriseQuestionView. It also sends praise and comment requests and reports login state from
 * UserCache. Each request is asynchronous and answers through a RequestCallback. The two list
 * loaders hide progress in both callbacks but do not show it themselves. getQuestionList filters
 * by EID and questionGetList by isSeeker, and both feed the same setQuestionRecycleList.
 * getUserInfo needs no request: a non-empty session key in the cache counts as logged in.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.QuestionData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.QuestionDataImpl;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.QuestionInfo;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.entity.result.QuestionListResult;
import com.brideza.mydagong.mywork.presenter.EnterpriseQuestionListPresenter;
import com.brideza.mydagong.mywork.view.EnterpriseQuestionView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.StringUtils;

public class EnterpriseQuestionListPresenterImpl extends BasePresenterImpl<EnterpriseQuestionView> implements EnterpriseQuestionListPresenter {
    private QuestionData questionData;
    private UserCache userCache;

    public EnterpriseQuestionListPresenterImpl(EnterpriseQuestionView mView, Context mContext) {
        super(mView, mContext);
        this.questionData = new QuestionDataImpl(mContext);
        this.userCache = new UserCache(mContext);
    }

    @Override
    public void getQuestionList(String EID, int currentPage, String keyWord) {
        try {
            // The try only covers exceptions thrown by the call itself; these are printed, and the
            // view gets neither a toast nor hideProgress.
            questionData.getQuestionList(EID, currentPage, keyWord, new RequestCallback<QuestionListResult>() {

                @Override
                public void requestError(String error) {
                    mView.hideProgress();
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(QuestionListResult bean) {
                    mView.hideProgress();
                    // A null result leaves the displayed list unchanged, though progress is still
                    // hidden above.
                    if (bean != null) {
                        mView.setQuestionRecycleList(bean.getQuestionList(), bean.getPageCount());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void questionPraise(final String qID) {
        try {
            // Both callbacks are empty, so the user sees no outcome of the praise and the view is
            // not refreshed.
            questionData.questionPraise(qID, new RequestCallback<DataEntity>() {
                @Override
                public void requestError(String error) {
                }

                @Override
                public void requestSuccess(DataEntity bean) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void questionCommend(final String qID, String comend) {
        try {
            // As with praise, the comment result is discarded on both success and failure.
            questionData.sendComment(qID, comend,new RequestCallback<DataEntity>() {
                @Override
                public void requestError(String error) {
                }

                @Override
                public void requestSuccess(DataEntity bean) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void questionGetList(int isSeeker, int currentPage, String keyWord) {
        try {
            questionData.questionGetList(isSeeker,currentPage, keyWord, new RequestCallback<CommonJson4List<QuestionInfo>>() {


                @Override
                public void requestError(String error) {
                    mView.hideProgress();
                    mView.toast(error);
                }

                @Override
                public void requestSuccess(CommonJson4List<QuestionInfo> bean) {
                    mView.hideProgress();
                    // Both the wrapper and its returnData must be non-null before the view is
                    // updated.
                    if (bean!=null&&bean.getReturnData()!=null){
                        mView.setQuestionRecycleList(bean.getReturnData(), bean.getPageCount());
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfo() {
        // User id and true name reach the view only when logged in; otherwise only isLogin(false)
        // is sent.
        if (!StringUtils.isEmpty(userCache.getSessionKey())) {
            mView.isLogin(true);
            mView.setUserInfo(userCache.getUserId(), userCache.getUserTrueName());
        } else {
            mView.isLogin(false);
        }
    }
}
