/*
 * Sends the user's broker-change request, with the given reason, through the user data layer and
 * reports the outcome to the broker view. A loading dialog opens before the request, and each
 * callback closes it. A response whose error flag is 0 passes the returned service-person entity
 * to the view and shows the server's message as success. Any other flag shows the error state and
 * toasts the server's message.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.entity.result.CommenResult;
import com.brideza.mydagong.mywork.presenter.BrokerPresenter;
import com.brideza.mydagong.mywork.view.BrokerView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;

/**
 * Desc      : 更换经纪人
 */

public class BrokerPresenterImpl extends BasePresenterImpl<BrokerView> implements BrokerPresenter{

    /**
     * Built from the context in the constructor; the change request is made through it.
     */
    private UserData userData;

    public BrokerPresenterImpl(BrokerView view, Context mContext) {
        super(view, mContext);
        userData = new UserDataImpl(mContext);
    }

    @Override
    public void servicepeopleChange(String reason) {
        // The dialog opens before the asynchronous call, so both the error and the success
        // callbacks must hide it.
        mView.showDialogLoading("正在更换经纪人...");
        userData.servicepeopleChange(reason, new RequestCallback<CommenResult<ServicePeopleEntity>>() {
            @Override
            public void requestError(String msg) {
                mView.toast(msg);
                mView.hideDialogLoading();
            }

            @Override
            public void requestSuccess(CommenResult<ServicePeopleEntity> data) {
                mView.hideDialogLoading();
                // Only an error flag of 0 counts as success and returns early; any other value
                // falls through to showError and a toast carrying the server's text.
                if (data.getIsError() == 0) {
                    //更换经纪人成功
                    mView.updateServiceInfo(data.getReturnData());
                    mView.showSuccess(data.getInfoMessage());
                    return;
                }
                mView.showError();
                mView.toast(data.getInfoMessage());
            }
        });
    }
}
