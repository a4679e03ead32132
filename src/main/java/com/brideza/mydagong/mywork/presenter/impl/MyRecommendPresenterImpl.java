/*
 * Loads pages of the user's recommendations through RecommendData, either the full list or the
 * plain list, filtered by the status the view returns from getRstatue. Both methods send the
 * result list and page count to the same setMyRecommendList.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.RecommendData;
import com.brideza.mydagong.mywork.data.impl.RecommendDataImpl;
import com.brideza.mydagong.mywork.entity.RecommendList;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.presenter.MyRecommendPresenter;
import com.brideza.mydagong.mywork.view.MyRecommendView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;

public class MyRecommendPresenterImpl extends BasePresenterImpl<MyRecommendView> implements MyRecommendPresenter {
    private RecommendData mRecommendData;

    public MyRecommendPresenterImpl(MyRecommendView mView, Context mContext) {
        super(mView, mContext);
        this.mRecommendData = new RecommendDataImpl(mContext);
    }

    @Override
    public void getMyRecommendAllList(int currentPage) {
        try {
            // The status is read once when the request starts, so a change in the view afterwards
            // applies only to the next load.
            mRecommendData.getRecommendedAllList(currentPage, mView.getRstatue(), new RequestCallback<CommonJson4List<RecommendList>>() {

                @Override
                public void requestError(String error) {
                    // A failure only hides progress; no message reaches the user.
                    mView.hideProgress();
                }

                @Override
                public void requestSuccess(CommonJson4List<RecommendList> bean) {
                    // Success does not hide progress and uses the bean and its returnData without
                    // null checks.
                    mView.setMyRecommendList(bean.getReturnData(), bean.getPageCount());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMyRecommendList(int currentPage) {
        try {
            // Same flow as getMyRecommendAllList, calling getRecommendedList instead.
            mRecommendData.getRecommendedList(currentPage, mView.getRstatue(), new RequestCallback<CommonJson4List<RecommendList>>() {

                @Override
                public void requestError(String error) {
                    mView.hideProgress();
                }

                @Override
                public void requestSuccess(CommonJson4List<RecommendList> bean) {
                    mView.setMyRecommendList(bean.getReturnData(), bean.getPageCount());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
