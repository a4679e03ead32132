/*
 * Drives the re-entry screen through three server calls used in turn: requesting an SMS code for a
 * phone, logging in with the phone and code, then submitting the phone. Each result or failure
 * goes straight back to the view.
 */
package com.brideza.mydagong.mywork.login.securit.reinput;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.CertCodeReqBean;
import com.brideza.mydagong.mywork.bean.LoginRegReqBean;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.login.ErrorCorrModule;

/**
 * Signing in again by SMS code (registering the phone anew when asked), then sending the phone
 * number the user typed.
 */
public class ReInputNamePresenter extends RxPresenter<ErrorCorrModule.ReInputView> implements ErrorCorrModule.ReInputPresenter {

    public ReInputNamePresenter(ErrorCorrModule.ReInputView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void getCertCode(String phone) {
        CertCodeReqBean req = new CertCodeReqBean();
        req.setsPhone(phone);
        // The code type is fixed to 1 for every request made from this screen.
        req.seteType(1);
        call(api.getCertCode(new ApiRequest<>(req)), view::showCertCode, view::showError);
    }

    @Override
    public void login(boolean regAgain, String phone, String certCode) {
        // regAgain goes into the login request, so the same call either logs in or registers the
        // phone again; the view receives the returned UserLogin.
        call(api.login(new ApiRequest<>(new LoginRegReqBean(phone, certCode, regAgain))), view::onUserLogin, view::showError);
    }

    @Override
    public void submitReInput(String phone) {
        // The phone travels as a separate argument beside an empty request body.
        call(api.submitReInput(phone, new ApiRequest<>(new ReqBean())), ok -> view.onLoginSuccess(), view::showError);
    }
}
