/*
 * Declares the logout actions the screens invoke on a presenter typed to LogoutView; only logout()
 * is callable outside this package.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import com.brideza.mydagong.mywork.base.LoginPresenter;

/**
 * 账号注销
 */

public abstract class LogoutPresenter extends LoginPresenter<LogoutView> {
    abstract void requestLogout(String msgCode, String reason);
    abstract void verifyCode(String code);
    abstract void requestCode(String number);
    public abstract void logout();
}
