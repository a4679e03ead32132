/*
 * Question-sending screen callbacks: it is told the login state and when to close itself.
 */
package com.brideza.mydagong.mywork.view;

import frame.havery.com.ui.other.BaseView;

public interface SendQuestionView extends BaseView {
    void exitActivity();
    void isLogin(boolean isLogin);
}
