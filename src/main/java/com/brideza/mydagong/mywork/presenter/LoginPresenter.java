/*
 * Presenter contract for phone-based access: requesting a verification code, logging in with
 * password and code, and registering with an invite code as well.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface LoginPresenter extends BasePresenter {

    void getCheckCode(String phone);
    void login(String phone, String psw, String code);
    void register(String phone, String psw, String code, String invite_code);

}
