package com.brideza.mydagong.mywork.login;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.UserLogin;

/**
 * The security check after login: the last four digits of the user's ID number, or signing in
 * again by SMS code when the name shown is not the user's.
 */
public interface ErrorCorrModule {

    interface CheckIDNumPresenter extends BasePresenter {
        /** Checks the last four digits against the ID number of the user just logged in. */
        void checkIdNum(String idNum);
    }

    interface CheckIDNumView {
        /** The digits matched. */
        void onInputReset();

        void showError(int code, String msg);
    }

    interface ReInputPresenter extends BasePresenter {
        void getCertCode(String phone);

        void login(boolean regAgain, String phone, String certCode);

        /** Sends the phone number the user typed, once signed in. */
        void submitReInput(String phone);
    }

    interface ReInputView {
        void showCertCode(String certCode);

        void showError(int code, String msg);

        void onUserLogin(UserLogin userLogin);

        void onLoginSuccess();
    }
}
