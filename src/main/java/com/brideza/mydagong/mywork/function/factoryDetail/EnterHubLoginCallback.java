/*
 * Callback for the one-key login started by EnterHubClickGuard. Every result first hides the
 * loading indicator, then forwards the request to the presenter, opens LoginActivity, or shows the
 * error toast.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.OneUtil;

/**
 * OneUtil.goLogin 一键登录回调
 */
class EnterHubLoginCallback implements OneUtil.LoginLocalObser {

    /**
     * Used only to reach the guard's activity.
     */
    final EnterHubClickGuard guard;

    /**
     * @param guard 所属点击监听
     */
    EnterHubLoginCallback(EnterHubClickGuard guard) {
        this.guard = guard;
    }

    @Override
    public void localLogin(OneKeyReq one) {
        guard.activity.hideLoading();
        // The presenter performs the login with the given request.
        guard.activity.presenter.loginWithOneKey(one);
    }

    @Override
    public void smsLogin() {
        guard.activity.hideLoading();
        // Switches to the regular login screen.
        guard.activity.openActivity(LoginActivity.class);
    }

    @Override
    public void errMsg(String errMsg) {
        guard.activity.hideLoading();
        // Displays the login error unchanged.
        guard.activity.showToast(errMsg);
    }
}
