/*
 * Receives one-key login results for a HireClickGuard and acts on that guard's activity. Each path
 * hides the loading indicator, then either passes the request to the presenter, opens
 * LoginActivity, or toasts the error text.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.OneUtil;

/**
 * OneUtil.goLogin 一键登录回调
 */
class DetailLoginCallback implements OneUtil.LoginLocalObser {

    /**
     * Only its activity field is used, for the loading indicator, presenter and navigation.
     */
    final HireClickGuard guard;

    /**
     * @param guard 所属点击监听
     */
    DetailLoginCallback(HireClickGuard guard) {
        this.guard = guard;
    }

    @Override
    public void localLogin(OneKeyReq one) {
        guard.activity.hideLoading();
        // Login is completed by the presenter using the supplied request.
        guard.activity.presenter.loginWithOneKey(one);
    }

    @Override
    public void smsLogin() {
        guard.activity.hideLoading();
        // Opens the full login screen.
        guard.activity.openActivity(LoginActivity.class);
    }

    @Override
    public void errMsg(String errMsg) {
        guard.activity.hideLoading();
        // Shows the login error text unchanged.
        guard.activity.showToast(errMsg);
    }
}
