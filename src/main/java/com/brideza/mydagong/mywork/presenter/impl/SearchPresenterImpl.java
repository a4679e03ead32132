/*
 * Gathers enterprise lists for a search screen, loads hot search tags, and loads the enterprises
 * under one chosen tag, all through one EnterpriseData instance built from the constructor's
 * context. getEnterpriseList sends two requests that share a single callback. Their results are
 * merged into enterpriseList, and enterpriseResponses counts the replies so that the merged list
 * reaches the view in one call. The tag methods update the view directly from their own callbacks
 * and never touch that shared state.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.EnterpriseData;
import com.brideza.mydagong.mywork.data.impl.EnterpriseDataImplImpl;
import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.result.EnterpriseHotTagResult;
import com.brideza.mydagong.mywork.entity.result.EnterpriseListResult;
import com.brideza.mydagong.mywork.presenter.SearchPresenter;
import com.brideza.mydagong.mywork.view.SearchView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends BasePresenterImpl<SearchView> implements SearchPresenter {
    private EnterpriseData enterpriseData;
    /**
     * Merge target for both getEnterpriseList replies; the view receives this list object itself,
     * not a copy made here.
     */
    private List<Enterprise> enterpriseList = new ArrayList<>();
    /** Replies received so far for the current getEnterpriseList call. */
    private int enterpriseResponses;

    public SearchPresenterImpl(SearchView view, Context mContext) {
        super(view, mContext);
        enterpriseData = new EnterpriseDataImplImpl(mContext);
    }

    /**
     * Called from both the success and the error path, so a failed reply still counts. For
     * example, a success followed by an error gives counts 1 then 2, and the view is updated on
     * the second.
     */
    private void onEnterpriseResponse() {
        enterpriseResponses++;
        if (enterpriseResponses == 2) {
            mView.setEnterpriseList(enterpriseList);
        }
    }

    /**
     * 公司列表
     */
    @Override
    public void getEnterpriseList() {
        // Reset before sending so the count starts fresh for this pair of replies.
        enterpriseResponses = 0;
        RequestCallback<EnterpriseListResult> callback = new RequestCallback<EnterpriseListResult>() {

            @Override
            public void requestError(String msg) {
                onEnterpriseResponse();
            }

            @Override
            public void requestSuccess(EnterpriseListResult data) {
                if (data != null && data.getIsError() == 0) {
                    enterpriseList.addAll(data.getEnterpriseList());
                }
                // The view is only updated once both responses have arrived, whatever
                // each one held.
                onEnterpriseResponse();
            }
        };
        try {
            // The first argument fills the slot where WorkPresenterImpl passes its enterpriseType.
            // This call asks for type 1 and the next asks for type 0 with the same remaining
            // arguments, so the merged list holds both. Each call has its own try block, so a
            // throw from the first does not stop the second.
            enterpriseData.getEnterpriseList(1, 1, 500, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            enterpriseData.getEnterpriseList(0, 1, 500, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取最热搜索标签
     */
    @Override
    public void getEnterpriseHotTag() {
        mView.showProgress();
        try {
            enterpriseData.getEnterpriseHotTag(new RequestCallback<EnterpriseHotTagResult>() {

                @Override
                public void requestError(String msg) {
                    mView.hideProgress();
                }

                @Override
                public void requestSuccess(EnterpriseHotTagResult data) {
                    // Progress is hidden on every response; tags are set only on success.
                    mView.hideProgress();
                    if (data != null && data.getIsError() == 0) {
                        mView.setEnterpriseHotTag(data.getHotTags());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mView.hideProgress();
        }
    }

    /**
     * 公司标签列表
     */
    @Override
    public void getHotTagEnterpriseList(String TagIDParam) {
        try {
            enterpriseData.getHotTagEnterpriseList(TagIDParam, new RequestCallback<EnterpriseListResult>() {

                @Override
                public void requestError(String msg) {
                }

                @Override
                public void requestSuccess(EnterpriseListResult data) {
                    // Only a null check guards this path. The reply's list goes straight to the
                    // view without passing through enterpriseList or the reply counter, and an
                    // error leaves the view unchanged.
                    if (data != null) {
                        mView.setEnterpriseList(data.getEnterpriseList());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
