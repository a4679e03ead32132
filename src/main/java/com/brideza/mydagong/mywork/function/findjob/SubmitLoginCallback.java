/*
 * Receives the result of the login flow started from the submit button; each case first hides the
 * loading indicator and then goes on with one-key login, the SMS login screen or an error toast.
 */
package com.brideza.mydagong.mywork.function.findjob;

import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.OneUtil;

class SubmitLoginCallback  implements OneUtil.LoginLocalObser {
    final SubmitClickListener owner;


    SubmitLoginCallback(SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void localLogin(OneKeyReq one) {
        owner.fragment.hideLoading();
        owner.fragment.presenter.loginWithOneKey(one);
    }

    @Override
    public void smsLogin() {
        owner.fragment.hideLoading();
        owner.fragment.openActivity(LoginActivity.class);
    }

    @Override
    public void errMsg(String errMsg) {
        owner.fragment.hideLoading();
        owner.fragment.showToast(errMsg);
    }
}
