/*
 * Drives the friend-recommendation screen: it reports login state as soon as it is built, loads
 * pages of recommendations, and loads the enterprise list for picking a target. It also sends a
 * recommendation built from the phone, name and enterprise id the view holds. Each request runs
 * through RecommendData or EnterpriseData and answers on a RequestCallback that closes the
 * progress or loading dialog it opened.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.EnterpriseData;
import com.brideza.mydagong.mywork.data.RecommendData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.EnterpriseDataImplImpl;
import com.brideza.mydagong.mywork.data.impl.RecommendDataImpl;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.result.EnterpriseListResult;
import com.brideza.mydagong.mywork.entity.result.RecommendListResult;
import com.brideza.mydagong.mywork.presenter.RecommendListPresenter;
import com.brideza.mydagong.mywork.view.RecommendListView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.RegexUtils;
import frame.havery.com.ui.utils.StringUtils;

public class RecommendListPresenterImpl extends BasePresenterImpl<RecommendListView> implements RecommendListPresenter {
    private RecommendData recommendData;
    private EnterpriseData enterpriseData;

    public RecommendListPresenterImpl(RecommendListView mView, Context mContext) {
        super(mView, mContext);
        this.recommendData = new RecommendDataImpl(mContext);
        this.enterpriseData = new EnterpriseDataImplImpl(mContext);
        // The screen may recommend only once it knows the user is logged in.
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        // A fresh UserCache is read on every call; a non-empty session key means logged in.
        mView.isLogin(!StringUtils.isEmpty(new UserCache(mContext).getSessionKey()));
    }

    @Override
    public void getRecommendList(int currentPage) {
        try {
            // Progress is shown inside the try, and the catch hides it again if starting the
            // request throws.
            mView.showProgress();
            recommendData.getRecommendList(currentPage, new RequestCallback<RecommendListResult>() {

                @Override
                public void requestError(String error) {
                    mView.toast(error);
                    mView.hideProgress();
                }

                @Override
                public void requestSuccess(RecommendListResult bean) {
                    mView.hideProgress();
                    // A null result or a null list leaves the view unchanged.
                    if (bean!=null&&bean.getRecommendList() != null) {
                        mView.setRecommendList(bean.getRecommendList(), bean.getPageCount());
                    }
                }
            });

        } catch (Exception e) {
            mView.hideProgress();
        }
    }

    @Override
    public void sendRecommend() {
        // Validation messages go through showSuccess. The checks run phone, then friend name, then
        // enterprise id, and the first failure returns before any dialog opens.
        if (!RegexUtils.isMobilePhoneNumber(mView.getPhone())) {
            mView.showSuccess("手机号码不正确");
            return;
        } else if (StringUtils.isEmpty(mView.getRecommendName())) {
            mView.showSuccess("请输入好友姓名");
            return;
        } else if (StringUtils.isEmpty(mView.getEnterpriseId())) {
            mView.showSuccess("请选择推荐企业");
            return;
        }
        mView.showDialogLoading("正在推荐好友...");
        try {
            // The view getters are read again here, so the values sent are the ones present when
            // sending starts.
            recommendData.sendRecommend(mView.getPhone(), mView.getRecommendName(), mView.getEnterpriseId(), new RequestCallback<DataEntity>() {
                @Override
                public void requestError(String error) {
                    mView.hideDialogLoading();
                    // The error text is dropped; the view shows its own error state.
                    mView.showError();
                }

                @Override
                public void requestSuccess(DataEntity bean) {
                    mView.hideDialogLoading();
                    // The server message is shown whatever isError holds, since it is not checked.
                    mView.showSuccess(bean.getInfoMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEnterpriseList() {
        try {
            mView.showDialogLoading("正在获取数据...");
            enterpriseData.getDropEnterpriseList(new RequestCallback<EnterpriseListResult>() {

                @Override
                public void requestError(String error) {
                    // A failure closes the dialog without a message and leaves the enterprise list
                    // as it was.
                    mView.hideDialogLoading();
                }

                @Override
                public void requestSuccess(EnterpriseListResult bean) {
                    mView.hideDialogLoading();
                    // The enterprise list goes to the view as returned, with no null check on the
                    // bean.
                    mView.setEnterpriseList(bean.getEnterpriseList());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
