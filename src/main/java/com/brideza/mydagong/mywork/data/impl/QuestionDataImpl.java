/*
 * Sends the app's question and reply requests to the server: listing questions, posting a question
 * with image files, praising a question, listing and posting replies, and a paged question list
 * filtered by a seeker flag. Each public method builds one RxVolley request from four things: the
 * shared config from getRequestConfig, a Configuration URL, a parameter set from a private helper
 * below, and a callback. doTask then starts it asynchronously. On success the raw body goes
 * through getJsonResult, is parsed into the callback's result type and is handed to deliver. On
 * failure only the message string reaches requestError. Every helper starts from getHttpParams, so
 * whatever the base class puts there goes out with each call.
 */
package com.brideza.mydagong.mywork.data.impl;

import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.client.ProgressListener;
import com.brideza.mydagong.mywork.data.QuestionData;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.QuestionInfo;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.entity.result.QuestionCommenListResult;
import com.brideza.mydagong.mywork.entity.result.QuestionListResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.other.JsonUtil;

import frame.havery.com.ui.other.RequestCallback;

import java.io.File;
import java.util.List;

/**
 * Declares no fields. Each request is built only from the method's arguments and the inherited
 * helpers getRequestConfig, getHttpParams, getJsonResult and deliver.
 */
public class QuestionDataImpl extends BaseDataImpl implements QuestionData {

    public QuestionDataImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void getQuestionList(String EID, int pageIndex, String Filed4, final RequestCallback<QuestionListResult> resultRequestCallback) throws Exception {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.QUESTION_LIST)
                .params(questionListParam(EID, pageIndex, Filed4))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // getJsonResult reduces the raw response t before parsing. The server's
                        // JSON must then match the fields of QuestionListResult for JsonUtil to
                        // fill it.
                        QuestionListResult questionListResult = JsonUtil.fromJson(getJsonResult(t), QuestionListResult.class);
                        deliver(questionListResult, resultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // errorNo is not passed on, so the caller sees only strMsg and gets no
                        // numeric error code.
                        resultRequestCallback.requestError(strMsg);
                    }
                }).doTask();
    }

    @Override
    public void sendQuestion(String EID, String question, List<String> imageStr, int type, final RequestCallback<DataEntity> requestCallback) throws Exception {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.SEND_QUESTION)
                .params(sendQuestionParams(EID, question, imageStr, type))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                        deliver(dataEntity, requestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        requestCallback.requestError(strMsg);
                    }
                })
                .progressListener(new ProgressListener() {
                    @Override
                    public void onProgress(long transferredBytes, long totalSize) {

                    }
                })
                .doTask();
    }

    @Override
    public void questionPraise(String QID, final RequestCallback<DataEntity> requestCallback) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.QUESTION_PRAISE)
                .params(questionPraiseParam(QID))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // As in the other calls in this class, a null parse result still
                        // answers the caller, through requestError with errorStr.
                        DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                        deliver(dataEntity, requestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        requestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    @Override
    public void getCommentList(String QID, int CurrentPage, final RequestCallback<QuestionCommenListResult> questionCommenListResultRequestCallback) throws Exception {

        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.COMMEND_LIST)
                .params(getCommendListParam(QID, CurrentPage))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        QuestionCommenListResult questionCommenListResult = JsonUtil.fromJson(getJsonResult(t), QuestionCommenListResult.class);
                        deliver(questionCommenListResult, questionCommenListResultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        questionCommenListResultRequestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    @Override
    public void sendComment(String QID, String Replie, final RequestCallback<DataEntity> requestCallback) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.SEEKER_ADDREPLIE)
                .params(sendCommendParam(QID, Replie))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                        deliver(dataEntity, requestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        requestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    @Override
    public void questionGetList(int isSeeker, int pageIndex, String questionType, final RequestCallback<CommonJson4List<QuestionInfo>> resultRequestCallback) throws Exception {
        new RxVolley.Builder()
                .httpConfig(getRequestConfig())
                .url(Configuration.QUESTIONGETLIST)
                .params(questionGetListParam(isSeeker, pageIndex, questionType))
                .callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // CommonJson4List.fromJson is given QuestionInfo.class explicitly because
                        // the element type in CommonJson4List<QuestionInfo> is erased at run time
                        // and cannot be read from the variable.
                        CommonJson4List<QuestionInfo> questionListResult = CommonJson4List.
                                fromJson(getJsonResult(t), QuestionInfo.class);
                        deliver(questionListResult, resultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        resultRequestCallback.requestError(strMsg);
                    }
                })
                .doTask();
    }

    /**
     * isSeeker goes out as an integer under IsSeeker, and questionType under TalkingType. PageSize
     * is fixed at 10, so pageIndex only chooses which block of ten rows the server returns.
     */
    private HttpParams questionGetListParam(int isSeeker, int pageIndex, String questionType) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("IsSeeker", isSeeker);
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", 10);
        httpParams.put("TalkingType", questionType);
        return httpParams;
    }

    /**
     * Only QID and the reply text Replie are added to the base parameters.
     */
    private HttpParams sendCommendParam(String QID, String Replie) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("QID", QID);
        httpParams.put("Replie", Replie);
        return httpParams;
    }

    /**
     * CurrentPage with a fixed PageSize of 10; for CurrentPage 2 the request asks for the second
     * page of ten replies as the server numbers them.
     */
    private HttpParams getCommendListParam(String QID, int CurrentPage) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("QID", QID);
        httpParams.put("CurrentPage", CurrentPage);
        httpParams.put("PageSize", 10);
        return httpParams;
    }

    private HttpParams questionPraiseParam(String QID) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("QID", QID);
        return httpParams;
    }

    /**
     * Same keys as questionGetListParam without IsSeeker: EID, PageIndex, PageSize fixed at 10,
     * and Filed4 under TalkingType.
     */
    private HttpParams questionListParam(String EID, int pageIndex, String Filed4) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("EID", EID);
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", 10);
        httpParams.put("TalkingType", Filed4);
        return httpParams;
    }

    /**
     * Files are put first, under keys numbered from zero, so two paths give image0 and image1. A
     * null list ends the loop through its own null check, so only EID, Question and TalkingType
     * are sent.
     */
    private HttpParams sendQuestionParams(String EID, String question, List<String> images, int type) {

        HttpParams param = getHttpParams();
        try {
            for (int i = 0; images != null && i < images.size(); i++) {
                // Each string is used as a local file path and wrapped in a File; this method does
                // not check whether the file exists.
                File file = new File(images.get(i));
                param.put("image" + i, file);
            }
            param.put("EID", EID);
            param.put("Question", question);
            param.put("TalkingType", type);
        } catch (NullPointerException e) {
        }
        return param;
    }
}
