/*
 * Fetches question pages and sends likes and replies through TabDataImpl posts. Both list calls
 * share one callback factory, which parses QuestionList with Gson and passes it to the view with
 * PageCount. Likes and replies share another factory that only toasts the server's InfoMessage.
 * Each call builds a fresh callback, so no state is kept between requests.
 */
package com.brideza.mydagong.mywork.presenter;

import android.content.Context;

import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.TabDataImpl;
import com.brideza.mydagong.mywork.entity.QuestionInfo;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.view.QuestionListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import frame.havery.com.ui.other.BasePresenter;
import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.StringUtils;

/**
 * Questions page by page: the community's or the user's own (QuestionGetList, Type 0 or 1) and a
 * company's (GetQuestionList), each of one class (TalkingType, empty for all); likes and replies.
 */
public class QuestionListPresenter extends BasePresenterImpl<QuestionListView> implements BasePresenter {
    private final TabDataImpl data;

    public QuestionListPresenter(QuestionListView view, Context context) {
        super(view, context);
        data = new TabDataImpl(context);
    }

    /** A signed-in user is a verified seeker: the mobile is the seeker id likes carry. */
    public void checkSeekerStatus() {
        UserCache cache = new UserCache(mContext);
        // Verified means only that a session key is stored.
        boolean verified = !StringUtils.isEmpty(cache.getSessionKey());
        mView.setSeekerVerified(verified);
        if (verified) {
            // The mobile and true name are read only when a session key exists.
            mView.setSeekerInfo(cache.getUserMobile(), cache.getUserTrueName());
        }
    }

    public void loadQuestions(int type, int page, String questionClass) {
        // The page size is fixed at 10, and questionClass is sent as TalkingType exactly as given,
        // including an empty string.
        data.post(Configuration.QUESTIONGETLIST, listCallback(), "Type", type, "PageIndex", page,
                "PageSize", 10, "TalkingType", questionClass);
    }

    public void loadEnterpriseQuestions(String enterpriseId, int page, String questionClass) {
        // Paged the same way as loadQuestions, but keyed by the enterprise id (EID) instead of
        // Type.
        data.post(Configuration.QUESTION_LIST, listCallback(), "EID", enterpriseId, "PageIndex", page,
                "PageSize", 10, "TalkingType", questionClass);
    }

    public void praiseQuestion(String questionId) {
        data.post(Configuration.QUESTION_PRAISE, toastCallback(), "QID", questionId);
    }

    public void replyQuestion(String questionId, String content) {
        data.post(Configuration.SEEKER_ADDREPLIE, toastCallback(), "QID", questionId, "Replie", content);
    }

    private RequestCallback<JSONObject> listCallback() {
        return new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                // A missing QuestionList falls back to "[]". If Gson still yields null, an empty
                // list is passed on instead.
                List<QuestionInfo> list = new Gson().fromJson(result.optString("QuestionList", "[]"),
                        new TypeToken<List<QuestionInfo>>() {
                        }.getType());
                // PageCount defaults to 1 when absent, so a reply without it reads as a single
                // page.
                mView.onQuestionsLoaded(list == null ? new ArrayList<QuestionInfo>() : list,
                        result.optInt("PageCount", 1));
            }

            @Override
            public void requestError(String msg) {
                // hideLoading is called only on this error path, not on success.
                mView.hideLoading();
                mView.toast(msg);
                mView.onLoadFailed();
            }
        };
    }

    private RequestCallback<JSONObject> toastCallback() {
        // Success reads only InfoMessage, so a like and a reply look the same to the view.
        return new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                mView.toast(result.optString("InfoMessage"));
            }

            @Override
            public void requestError(String msg) {
                mView.toast(msg);
            }
        };
    }
}
