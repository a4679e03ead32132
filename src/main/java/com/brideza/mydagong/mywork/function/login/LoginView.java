/*
 * Callbacks the presenter reports through: login input errors use code 400, transport failures use
 * 500, and server replies carry their own code.
 */
package com.brideza.mydagong.mywork.function.login;

import com.brideza.mydagong.mywork.entity.UserInfoEntity;

import app.mvp.PresenterView;

public interface LoginView extends PresenterView {

    void onCaptchaSent(boolean success, String message, int code, String smsCode);

    void onLoginResult(boolean success, String message, int code, UserInfoEntity userInfoEntity);

}
