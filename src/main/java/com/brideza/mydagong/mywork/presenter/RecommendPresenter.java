/*
 * Lists recommended friends a page at a time and claims a friend's reward. loadData caches in
 * withdrawDetailsSaved whether the withdrawal details are complete, and applyWithdraw checks that
 * flag before posting. If loadData has not run, the flag is false and every claim is refused
 * locally.
 */
package com.brideza.mydagong.mywork.presenter;

import android.content.Context;

import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.TabDataImpl;
import com.brideza.mydagong.mywork.entity.RecommendDetailEntity;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.view.RecommendView;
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
 * The recommended friends: pages of GetRecommendFeeList, and the claim of a friend's reward
 * (RecommendFeeApply), which needs the withdrawal details saved first.
 */
public class RecommendPresenter extends BasePresenterImpl<RecommendView> implements BasePresenter {
    private final TabDataImpl data;
    /**
     * False until loadData finds the card number, bank id and name all non-empty. It does not
     * refresh by itself, so details edited later need another loadData.
     */
    private boolean withdrawDetailsSaved;

    public RecommendPresenter(RecommendView view, Context context) {
        super(view, context);
        data = new TabDataImpl(context);
    }

    public void loadRecommendList(int page) {
        data.post(Configuration.RECOMMEND_FEE_LIST, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                // A missing ReturnData parses as an empty list, and PageCount defaults to 1.
                List<RecommendDetailEntity> list = new Gson().fromJson(result.optString("ReturnData", "[]"),
                        new TypeToken<List<RecommendDetailEntity>>() {
                        }.getType());
                mView.showRecommendList(list == null ? new ArrayList<RecommendDetailEntity>() : list,
                        result.optInt("PageCount", 1));
            }

            @Override
            public void requestError(String msg) {
                mView.toast(msg);
                // On failure the view gets an empty list with a page count of 0, unlike the
                // success default of 1.
                mView.showRecommendList(new ArrayList<RecommendDetailEntity>(), 0);
            }
        }, "PageIndex", page, "PageSize", 10);
    }

    /** Reads whether the withdrawal details (name, card, bank) are saved. */
    public void loadData() {
        UserCache cache = new UserCache(mContext);
        // A single empty field among the three leaves the flag false.
        withdrawDetailsSaved = !StringUtils.isEmpty(cache.getUserCardNum())
                && !StringUtils.isEmpty(cache.getUserBankId()) && !StringUtils.isEmpty(cache.getUserName());
    }

    public void applyWithdraw(String recommendId) {
        // The refusal mirrors the failed-request path, a toast and then onApplyFailed, and no
        // request is sent.
        if (!withdrawDetailsSaved) {
            mView.toast("请先完善提现资料");
            mView.onApplyFailed();
            return;
        }
        mView.showDialogLoading("正在提交");
        // The recommend id goes as BID. Success closes the dialog and shows the withdraw tip
        // without reading the reply.
        data.post(Configuration.RECOMMEND_FEE_APPLY, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                mView.hideDialogLoading();
                mView.showWithdrawTip();
            }

            @Override
            public void requestError(String msg) {
                mView.hideDialogLoading();
                mView.toast(msg);
                mView.onApplyFailed();
            }
        }, "BID", recommendId);
    }
}
