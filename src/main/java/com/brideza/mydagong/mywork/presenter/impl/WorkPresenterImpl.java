/*
 * Drives a work screen that reports login state, loads pages of enterprises, checks for a newer
 * app version, sends enterprise applications and follow requests, and fetches the user's dedicated
 * service contact. Each method calls one of three data objects built in the constructor and passes
 * results to the view from its callbacks. A successful enterprise application is also posted on
 * the default RxBus, so subscribers elsewhere in the app can react.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.kymjs.rxvolley.rx.RxBus;
import com.brideza.mydagong.mywork.data.EnterpriseData;
import com.brideza.mydagong.mywork.data.OtherData;
import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.EnterpriseDataImplImpl;
import com.brideza.mydagong.mywork.data.impl.OtherDataImpl;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.entity.result.CommenResult;
import com.brideza.mydagong.mywork.entity.result.EnterpriseListResult;
import com.brideza.mydagong.mywork.entity.result.SundriesResult;
import com.brideza.mydagong.mywork.entity.result.VersionResult;
import com.brideza.mydagong.mywork.presenter.WorkPresenter;
import com.brideza.mydagong.mywork.view.WorkView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.AppUtils;
import frame.havery.com.ui.utils.StringUtils;

public class WorkPresenterImpl extends BasePresenterImpl<WorkView> implements WorkPresenter {
    private EnterpriseData workData;
    private OtherData otherData;
    private UserData userData;
    private UserCache userCache;

    public WorkPresenterImpl(WorkView view, Context mContext) {
        super(view, mContext);
        workData = new EnterpriseDataImplImpl(mContext);
        otherData = new OtherDataImpl(mContext);
        userData = new UserDataImpl(mContext);
        userCache = new UserCache(mContext);
        // Called last, after userCache is assigned, because getUserInfo reads it. As a result, the
        // view receives its login state as soon as the presenter exists.
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        super.getUserInfo();
        // Both outcomes are reported here, unlike in SendQuestionPresenterImpl, so a cleared
        // session key switches the view back to logged out.
        if (!StringUtils.isEmpty(userCache.getSessionKey())) {
            mView.isLogin(true);
        }else {
            mView.isLogin(false);
        }
    }

    @Override
    public void getEnterpriseList(int enterpriseType, int pageIndex) {
        try {
            // The third argument is 15 for this list, and the view receives the total page count
            // with each page.
            workData.getEnterpriseList(enterpriseType, pageIndex, 15, new RequestCallback<EnterpriseListResult>() {

                @Override
                public void requestError(String msg) {
                    mView.toast(msg);
                    // Progress is hidden on both error and success, so the indicator does not stay
                    // up after a failed page.
                    mView.hideProgress();
                }

                @Override
                public void requestSuccess(EnterpriseListResult data) {
                    mView.hideProgress();
                    mView.setEnterpriseList(data.getEnterpriseList(), data.getPageCount());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkVersion() {
        try {
            otherData.checkVersion(new RequestCallback<VersionResult>() {

                @Override
                public void requestError(String msg) {
                    mView.toast(msg);
                }

                @Override
                public void requestSuccess(VersionResult data) {
                    // The update details are shown only when the server version is strictly above
                    // the installed version code. Equal or older versions show nothing; for
                    // example, 12 against an installed 12 does nothing.
                    if (data.getVersion() > AppUtils.getVerCode(mContext)) {
                        mView.setVersionDetail(data);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyEnterprise() {
        try {
            userData.applyEnterprise(new RequestCallback<SundriesResult>() {

                @Override
                public void requestError(String msg) {
                }

                @Override
                public void requestSuccess(SundriesResult data) {
                    // Only isError 0 posts the event; any other value or a request error produces
                    // no message and no change to the view. Subscribers on the default bus receive
                    // a MessageEventEntity named "event_enterprise_name".
                    if (data.getIsError() == 0) {
                        MessageEventEntity messageEventEntity = new MessageEventEntity();
                        messageEventEntity.setEventName("event_enterprise_name");
                        RxBus.getDefault().post(messageEventEntity);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注
     */
    @Override
    public void attention() {
        try {
            // Both callbacks are empty, so the outcome of the follow request never reaches the
            // view.
            userData.attention(new RequestCallback<SundriesResult>() {
                @Override
                public void requestError(String msg) {

                }

                @Override
                public void requestSuccess(SundriesResult data) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取专属客服信息信息
     */
    @Override
    public void getServicePeopleInfo() {
        // This call has no try block, so an exception thrown while starting the request propagates
        // to the caller instead of being printed.
        userData.getUserServicePeopleInfo(new RequestCallback<CommenResult<ServicePeopleEntity>>() {
            @Override
            public void requestError(String msg) {
                mView.toast(msg);
            }

            @Override
            public void requestSuccess(CommenResult<ServicePeopleEntity> data) {
                // Service contact info is set only when isError is 0; a reply with any other value
                // is dropped silently.
                if (data.getIsError() == 0) {
                    mView.setServicePeopleInfo(data.getReturnData());
                }
            }
        });
    }
}
