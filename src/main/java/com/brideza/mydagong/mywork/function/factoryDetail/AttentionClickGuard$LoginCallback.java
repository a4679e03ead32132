/*
 * Receives the outcome of the login that AttentionClickGuard starts through OneUtil.goLogin and
 * steers its activity. Each of the three outcomes first hides the loading indicator that the guard
 * showed before login began.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.OneUtil;

class AttentionClickGuard$LoginCallback implements OneUtil.LoginLocalObser {
    final AttentionClickGuard clickListener;

    AttentionClickGuard$LoginCallback(AttentionClickGuard clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void localLogin(OneKeyReq oneKeyReq) {
        // A one-key result is passed unchanged to presenter.loginWithOneKey on the guard's
        // activity.
        this.clickListener.activity.hideLoading();
        this.clickListener.activity.presenter.loginWithOneKey(oneKeyReq);
    }

    @Override
    public void smsLogin() {
        this.clickListener.activity.hideLoading();
        this.clickListener.activity.openActivity(LoginActivity.class);
    }

    @Override
    public void errMsg(String errMsg) {
        this.clickListener.activity.hideLoading();
        this.clickListener.activity.showToast(errMsg);
    }
}
