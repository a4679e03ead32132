package com.brideza.mydagong.mywork.parts.qa;

/**
 * The question screen, as QuestionPresenter answers it.
 */
public interface QuestionView {
    void showToast(String message);

    void showLoading(String message);

    /** The question was taken (success) or not; msg says why. */
    void onSendResult(boolean success, String msg);
}
