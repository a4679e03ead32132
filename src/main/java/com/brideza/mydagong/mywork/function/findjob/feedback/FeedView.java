/*
 * Callbacks the feedback presenter uses to report results: the submission outcome, one page of
 * past feedback and the uploaded picture URLs, each with a success flag.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import com.brideza.mydagong.mywork.entity.result.FeedBackListRsp;

import java.util.ArrayList;

import app.mvp.PresenterView;

public interface FeedView extends PresenterView {

    void showSubmitResult(boolean status, String message, int code);

    void showFeedList(boolean status, ArrayList<FeedBackListRsp.RecordListBean> list);

    void showPicUploadResult(boolean status, int code, String message, ArrayList<String> oss);

}
