/*
 * Posts the subsidy-list page, the reward claim and the badge upload through TabDataImpl and maps
 * each JSON reply onto SubsidyListView. It keeps no ids of its own: the caller passes the reward's
 * oid and rid for each claim and upload. The claim and the upload open a loading dialog first and
 * close it in both callbacks.
 */
package com.brideza.mydagong.mywork.presenter;

import android.content.Context;

import com.brideza.mydagong.mywork.data.impl.TabDataImpl;
import com.brideza.mydagong.mywork.entity.AllSubsidyEntity;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.view.SubsidyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import frame.havery.com.ui.other.BasePresenter;
import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;

/**
 * The subsidy list: pages of GetRecommendList, the claim of a reward after sharing
 * (SelfRecommendApply) and the work badge upload (UploadPhoto with the reward's id).
 */
public class SubsidyListPresenter extends BasePresenterImpl<SubsidyListView> implements BasePresenter {
    private final TabDataImpl data;

    public SubsidyListPresenter(SubsidyListView view, Context context) {
        super(view, context);
        data = new TabDataImpl(context);
    }

    public void loadSubsidyList(int page) {
        data.post(Configuration.GETRECOMENDLIST, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                List<AllSubsidyEntity> list = new Gson().fromJson(result.optString("ReturnData", "[]"),
                        new TypeToken<List<AllSubsidyEntity>>() {
                        }.getType());
                // Missing ReturnData yields an empty list, and missing PageCount yields 1.
                mView.showSubsidyList(list == null ? new ArrayList<AllSubsidyEntity>() : list,
                        result.optInt("PageCount", 1));
                // RecommendType is passed on after the list and defaults to 1 when absent.
                mView.setRecommendType(result.optInt("RecommendType", 1));
            }

            @Override
            public void requestError(String msg) {
                mView.toast(msg);
                // An error gives an empty list with page count 0, and setRecommendType is not
                // called.
                mView.showSubsidyList(new ArrayList<AllSubsidyEntity>(), 0);
            }
        }, "PageIndex", page, "PageSize", 10);
    }

    /**
     * Only closes the dialog; no pending request is stopped.
     */
    public void hideLoading() {
        mView.hideDialogLoading();
    }

    /** The reward oid/rid was shared: claim it. */
    public void updateRecommendState(String oid, String rid) {
        mView.showDialogLoading("正在提交");
        // oid is sent as BID and rid as RID.
        data.post(Configuration.SELF_RECOMMEND_APPLY, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                mView.hideDialogLoading();
                mView.showWithdrawDialog();
            }

            @Override
            public void requestError(String msg) {
                mView.hideDialogLoading();
                mView.toast(msg);
                // After a failed claim the view is asked to reset its apply state, whereas success
                // opens the withdraw dialog.
                mView.resetApplyState();
            }
        }, "BID", oid, "RID", rid);
    }

    public void uploadPicture(File file, String rid) {
        mView.showDialogLoading("正在上传");
        data.post(Configuration.UPLOAD_PHOTO, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                mView.hideDialogLoading();
                // RUserPhoto from the reply becomes the shown photo URL, and a missing key gives
                // an empty string.
                mView.setPhotoUrl(result.optString("RUserPhoto"));
                mView.toast(result.optString("InfoMessage"));
            }

            @Override
            public void requestError(String msg) {
                mView.hideDialogLoading();
                mView.toast(msg);
            }
        }, "photo", file, "RID", rid);
    }
}
