/*
 * Callbacks a logout presenter uses to report its four results to the screens: code sent, code
 * checked, logout submitted and logout finished.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import app.mvp.PresenterView;

/**
 * 账号注销
 *
 **/
public interface LogoutView extends PresenterView {
    void onVerifyResult(boolean isOK, String msg, int count, int errCode);
    void onLogoutSubmitResult(boolean isOk, String info, int count, String code);
    void onLogoutFinished(boolean success);
    void onCodeResult(boolean isSuccess, String msg, int code, String data);
}
