/*
 * Validates and sends a question about an enterprise, with optional images and a type, through
 * QuestionData, and reports login state from the cached session key. sendQuestion validates first
 * and only then shows the loading dialog, so an early return leaves no dialog to close.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.QuestionData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.QuestionDataImpl;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.presenter.SendQuestionPresenter;
import com.brideza.mydagong.mywork.view.SendQuestionView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.StringUtils;

import java.util.List;

public class SendQuestionPresenterImpl extends BasePresenterImpl<SendQuestionView> implements SendQuestionPresenter {
    private QuestionData questionData;
    private UserCache userCache;

    public SendQuestionPresenterImpl(SendQuestionView view, Context mContext) {
        super(view, mContext);
        questionData = new QuestionDataImpl(mContext);
        userCache = new UserCache(mContext);
    }

    @Override
    public void getUserInfo() {
        super.getUserInfo();
        // Only a non-empty session key triggers isLogin(true); an empty one leaves the view's
        // login state untouched.
        if (!StringUtils.isEmpty(userCache.getSessionKey())) {
            mView.isLogin(true);
        }
    }

    @Override
    public void sendQuestion(String EID, String question, List<String> imageStr, int type) {
        // Checks run in order, enterprise id then question text, and the first empty one toasts
        // its message and stops before any request is made.
        if (StringUtils.isEmpty(EID)) {
            mView.toast("企业不存在");
            return;
        }
        if (StringUtils.isEmpty(question)) {
            mView.toast("请输入提问内容");
            return;
        }


        mView.showDialogLoading("正在发送提问...");
        try {
            questionData.sendQuestion(EID, question, imageStr, type, new RequestCallback<DataEntity>() {

                @Override
                public void requestError(String msg) {
                    mView.toast(msg);
                    mView.hideDialogLoading();
                }

                @Override
                public void requestSuccess(DataEntity data) {
                    // A reply with isError 0 closes the screen, while any other value shows the
                    // server's message and leaves the screen open. The dialog is hidden after
                    // either branch.
                    if (data.getIsError() == 0) {
                        mView.exitActivity();
                    } else {
                        mView.toast(data.getInfoMessage());
                    }
                    mView.hideDialogLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
