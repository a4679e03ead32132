package com.brideza.mydagong.mywork.main.contract;

import com.brideza.mydagong.mywork.bean.UpdateResBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

/** The feedback page (text, pictures, voice notes, a short video). */
public interface FeedView {
    void showMessage(String message);

    void showError(int error, String message, String detail);

    void onSubmitStart();

    void onUserInfoLoaded(UserInfoResBean bean);

    void onVersionChecked(UpdateResBean bean, boolean show);

    void onUpdateInfoLoaded(UpdateResBean bean);

    void showErrorMessage(String message);

    /** The server has the feedback. */
    void onFeedbackSubmitted();

    void showNotLoggedInDialog(boolean isUpload);
}
