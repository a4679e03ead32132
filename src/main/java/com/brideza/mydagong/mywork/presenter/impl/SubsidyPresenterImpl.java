/*
 * Loads one page of recommendation records for a subsidy list through RecommendData, filtered by
 * the status the view returns from getRstatue. On success the view receives the records and the
 * total page count; on a request error the view shows its error state.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.RecommendData;
import com.brideza.mydagong.mywork.data.impl.RecommendDataImpl;
import com.brideza.mydagong.mywork.entity.SelRecommendInfo;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.presenter.SubsidyPresenter;
import com.brideza.mydagong.mywork.view.SubsidyView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;

public class SubsidyPresenterImpl extends BasePresenterImpl<SubsidyView> implements SubsidyPresenter {

    private RecommendData mRecommendData;

    public SubsidyPresenterImpl(SubsidyView view, Context mContext) {
        super(view, mContext);
        mRecommendData = new RecommendDataImpl(mContext);
    }

    @Override
    public void getSubsidyList(int pageIndex) {
        try {
            // The status is read from the view on every call, so a change made in the view applies
            // to the next page request.
            mRecommendData.getRecommendList(pageIndex, mView.getRstatue(), new RequestCallback<CommonJson4List<SelRecommendInfo>>() {
                @Override
                public void requestError(String msg) {
                    mView.showError();
                }

                @Override
                public void requestSuccess(CommonJson4List<SelRecommendInfo> data) {
                    mView.setSubsidyList(data.getReturnData(), data.getPageCount());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mView.hideProgress();
        }
    }

}
