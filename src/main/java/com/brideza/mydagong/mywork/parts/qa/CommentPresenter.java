/*
 * Fetches one page of a question's replies through QuestionData and reports the outcome to its
 * CommentView. Every path ends in exactly one onCommentsLoaded call: a server answer, a request
 * error, or an exception thrown while starting the request. Error paths also show a toast, except
 * when an exception is thrown.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.content.Context;

import com.brideza.mydagong.mywork.data.QuestionData;
import com.brideza.mydagong.mywork.data.impl.QuestionDataImpl;
import com.brideza.mydagong.mywork.entity.result.QuestionCommenListResult;

import java.util.ArrayList;

import frame.havery.com.ui.other.RequestCallback;

/**
 * Loads the pages of a question's replies (the server's GetReplieList) for its CommentView.
 */
public class CommentPresenter {
    private final CommentView view;
    /**
     * Created in the constructor from the context, so every presenter has its own
     * QuestionDataImpl.
     */
    private final QuestionData questionData;

    public CommentPresenter(CommentView view, Context context) {
        this.view = view;
        this.questionData = new QuestionDataImpl(context);
    }

    public void loadComments(String questionId, int pageNum) {
        // Catches exceptions thrown while the request is being issued and reports them as a failed
        // load with no toast.
        try {
            questionData.getCommentList(questionId, pageNum, new RequestCallback<QuestionCommenListResult>() {
                @Override
                public void requestSuccess(QuestionCommenListResult result) {
                    // An isError of 0 counts as success, and any other value shows the server's
                    // message.
                    boolean ok = result.getIsError() == 0;
                    if (!ok) {
                        view.showToast(result.getInfoMessage());
                    }
                    // Even a failed answer reports its list and page count. A null reply list
                    // becomes an empty list, so only the error paths pass null.
                    view.onCommentsLoaded(ok, result.getReplieList() == null ? new ArrayList<QuestionReplieInfo>()
                            : result.getReplieList(), result.getPageCount());
                }

                @Override
                public void requestError(String error) {
                    view.showToast(error);
                    // A transport error reports no list and a page count of 0.
                    view.onCommentsLoaded(false, null, 0);
                }
            });
        } catch (Exception e) {
            view.onCommentsLoaded(false, null, 0);
        }
    }
}
