/*
 * Receives the login outcome started by a sign-up tap while presenter.checkNetwork() is false.
 * Each branch first hides the activity's loading indicator. A one-key result goes to
 * presenter.loginWithOneKey, an SMS choice opens LoginActivity and an error becomes a toast.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.OneUtil;

class LoginObserver implements OneUtil.LoginLocalObser {
    /**
     * Reaches the activity through the listener's activity field.
     */
    final NoDoubleClickListener2 listener;

    LoginObserver(NoDoubleClickListener2 noDoubleClickListener2) {
        this.listener = noDoubleClickListener2;
    }

    @Override
    public void localLogin(OneKeyReq one) {
        listener.activity.hideLoading();
        listener.activity.presenter.loginWithOneKey(one);
    }

    @Override
    public void smsLogin() {
        listener.activity.hideLoading();
        listener.activity.openActivity(LoginActivity.class);
    }

    @Override
    public void errMsg(String errMsg) {
        listener.activity.hideLoading();
        listener.activity.showToast(errMsg);
    }
}
