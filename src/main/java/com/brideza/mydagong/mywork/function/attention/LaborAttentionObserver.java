/*
 * Receives the result of a follow or unfollow request sent without a name or source and reports it
 * to the presenter's view through onCancelAttentionResult, echoing the requested isPay. A
 * transport error reports the presenter's network error message with code 500.
 */
package com.brideza.mydagong.mywork.function.attention;

import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Observer;

class LaborAttentionObserver implements Observer<ResultEntity> {

    final boolean isPay;
    final AttentionForNearPresenter presenter;

    LaborAttentionObserver(AttentionForNearPresenter presenter, boolean isPay) {
        this.presenter = presenter;
        this.isPay = isPay;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.onCancelAttentionResult(false, isPay, presenter.getNetworkErrorMessage(), 500);
    }

    @Override
    public void onNext(ResultEntity result) {
        // On success the text comes from getFollowMessage for the requested direction. On failure
        // ErrorMessages maps the server code and message.
        if (presenter.checkResult(result)) {
            presenter.view.onCancelAttentionResult(true, isPay, presenter.getFollowMessage(isPay), result.getCode());
        } else {
            presenter.view.onCancelAttentionResult(false, isPay,
                    ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode());
        }
    }
}
