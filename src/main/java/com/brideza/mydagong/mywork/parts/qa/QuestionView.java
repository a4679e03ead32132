package com.brideza.mydagong.mywork.parts.qa;

import java.util.List;

/**
 * The question screens, as QuestionPresenter answers them.
 */
public interface QuestionView {
    /** A page of the question list came; pageCount is the number of pages (the asking screen lists none). */
    default void onQuestionsLoaded(List<QuestionInfo> questions, int pageCount) {
    }

    void showToast(String message);

    void showLoading(String message);

    /** The question was taken (success) or not; msg says why. */
    void onSendResult(boolean success, String msg);
}
