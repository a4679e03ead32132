/*
 * Turns one-key login outcomes into actions on InfoDetailActivity: each of the three callbacks
 * first hides the loading shown before login started, then passes the request to the activity's
 * presenter, opens LoginActivity for SMS login, or shows the error message.
 */
package com.brideza.mydagong.mywork.function.me.detail;

import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.OneUtil;

class InfoDetailLoginObserver implements OneUtil.LoginLocalObser {
    final InfoDetailActivity activity;

    InfoDetailLoginObserver(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void localLogin(OneKeyReq oneKeyReq) {
        activity.hideLoading();
        activity.presenter.loginWithOneKey(oneKeyReq);
    }

    @Override
    public void smsLogin() {
        activity.hideLoading();
        activity.openActivity(LoginActivity.class);
    }

    @Override
    public void errMsg(String msg) {
        activity.hideLoading();
        activity.showToast(msg);
    }
}
