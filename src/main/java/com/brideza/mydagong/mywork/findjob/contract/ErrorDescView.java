package com.brideza.mydagong.mywork.findjob.contract;

import com.brideza.mydagong.mywork.utils.ToastUtils;

/**
 * A correction page (text or picture) as its presenter sees it: the picture uploaded (its path on
 * the file host goes on with the description), the correction stored or refused.
 */
public interface ErrorDescView {
    /** The correction was stored; by default the page thanks the user. */
    default void onSubmitSuccess() {
        onFeedbackSubmitted();
    }

    default void onFeedbackSubmitted() {
    }

    default void onSubmitFailed() {
    }

    /** The picture is on the file host under this path: send the description with it. */
    default void submitDesc(String picturePath) {
    }

    void hideLoading();

    default void showError(String message) {
        ToastUtils.show(message);
    }
}
