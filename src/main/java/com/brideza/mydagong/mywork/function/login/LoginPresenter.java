package com.brideza.mydagong.mywork.function.login;

/**
 * Login presenter contract. requestCaptcha requests a captcha, login submits the code, and
 * getSavedPhone gives the last phone number.
 */
public abstract  class LoginPresenter extends
        com.brideza.mydagong.mywork.base.LoginPresenter<LoginView> {
    // 获取发送短信验证码
    abstract void requestCaptcha(String mobile);

    // 登录
    abstract void login(String mobile, String smsCode);

    //最后一次登录手机号
    abstract String getSavedPhone();
}
