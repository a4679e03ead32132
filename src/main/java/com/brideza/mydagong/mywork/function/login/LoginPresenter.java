package com.brideza.mydagong.mywork.function.login;

/**
 * Login presenter contract. showToast requests a captcha, login submits the code, and hideLoading
 * gives the last phone number.
 */
public abstract  class LoginPresenter extends
        app.mvp.BasePresenter<LoginView> {
    // 获取发送短信验证码
    abstract void showToast(String mobile);

    // 登录
    abstract void login(String mobile, String smsCode);

    //最后一次登录手机号
    abstract String hideLoading();
}
