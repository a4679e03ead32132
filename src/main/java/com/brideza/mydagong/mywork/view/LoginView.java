/*
 * Verification-code screen callbacks: start a countdown and close a dialog.
 */
package com.brideza.mydagong.mywork.view;

import frame.havery.com.ui.other.BaseView;

/**
 * description : 验证码
 */

public interface LoginView extends BaseView {
    void setCountDown();
    void hideDialog();
}
