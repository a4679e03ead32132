/*
 * Turns list pages into QuestionInfo cards and sends new questions. Sending first checks the
 * recruit and the text, then uploads the photos one at a time in order. Each upload starts only
 * after the one before it succeeds, and the question goes out after the last upload with the
 * remote paths in the same order. The first failure stops the chain and the question is not sent.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.content.Context;
import android.text.TextUtils;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.bean.AskQuestionReqBean;
import com.brideza.mydagong.mywork.bean.QaItemBean;
import com.brideza.mydagong.mywork.bean.QaListEidReqBean;
import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.RxPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the questions (C_QuestionList) and sends a question about one recruit: each photo goes to
 * the file host first, then the question (C_AskQuestion) with the photos' paths there.
 */
public class QuestionPresenter extends RxPresenter<QuestionView> {

    /**
     * The api comes from the application's component, not from the caller.
     */
    public QuestionPresenter(Context context, QuestionView view) {
        super(view, BaseApplication.getInstance().getComponent().apiService());
    }

    /** Page pageIndex of the questions about the recruit (about every recruit when it is empty), newest first. */
    public void loadQuestions(String recruitId, int pageIndex) {
        // An empty recruitId becomes 0, and each page asks for 10 rows; a recruitId that is not a
        // number throws NumberFormatException before any request.
        QaListEidReqBean req = new QaListEidReqBean(TextUtils.isEmpty(recruitId) ? 0 : Long.parseLong(recruitId), pageIndex, 10, 0);
        call(api.getQuestionList(new ApiRequest<>(req)), page -> {
            List<QuestionInfo> questions = new ArrayList<>();
            // A page with no record list still reports its page count, with an empty list of
            // questions.
            if (page.getRecordList() != null) {
                for (QaItemBean item : page.getRecordList()) {
                    questions.add(new QuestionInfo(item));
                }
            }
            view.onQuestionsLoaded(questions, page.getPageCount());
        }, (code, message) -> view.showToast(message));
    }

    public void sendQuestion(String recruitId, String content, List<String> photoPaths, int type) {
        if (TextUtils.isEmpty(recruitId)) {
            view.showToast("企业不存在");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            view.showToast("请输入提问内容");
            return;
        }
        view.showLoading("正在发送提问...");
        // The photo list is copied so that the chain walks a fixed list; the uploaded list starts
        // empty and fills in step with index.
        uploadFrom(0, new ArrayList<>(photoPaths), new ArrayList<String>(), recruitId, content, type);
    }

    private void uploadFrom(int index, List<String> photoPaths, List<String> uploaded, String recruitId, String content, int type) {
        // With no photos, index 0 equals size 0, so the question is sent at once; with two photos
        // the calls run as upload 0, upload 1, then the ask at index 2.
        if (index == photoPaths.size()) {
            AskQuestionReqBean bean = new AskQuestionReqBean(content, type, uploaded, Long.parseLong(recruitId));
            call(api.askQuestion(new ApiRequest<>(bean)), data -> view.onSendResult(true, "提问成功"),
                    (code, message) -> view.onSendResult(false, message));
            return;
        }
        // Recursing from the success callback keeps uploaded in photo order; a failed upload ends
        // the chain through onSendResult(false).
        upload(photoPaths.get(index), path -> {
            uploaded.add(path);
            uploadFrom(index + 1, photoPaths, uploaded, recruitId, content, type);
        }, (code, message) -> view.onSendResult(false, message));
    }
}
