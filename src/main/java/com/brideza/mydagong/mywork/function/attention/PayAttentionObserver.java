/*
 * Receives the result of a follow or unfollow request that carries a name and source and reports
 * it to the presenter's view through onCancelAttentionResult, echoing the requested isPay. A
 * transport error reports a fixed "网络错误" text with code 500.
 */
package com.brideza.mydagong.mywork.function.attention;

import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Observer;

class PayAttentionObserver implements Observer<ResultEntity> {

    final boolean isPay;
    final AttentionForNearPresenter presenter;

    PayAttentionObserver(AttentionForNearPresenter presenter, boolean isPay) {
        this.presenter = presenter;
        this.isPay = isPay;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.onCancelAttentionResult(false, isPay, "网络错误", 500);
    }

    @Override
    public void onNext(ResultEntity result) {
        // On success the view gets getFollowMessage for the requested direction and the server
        // code. On failure ErrorMessages maps the server code and message.
        if (presenter.checkResult(result)) {
            presenter.view.onCancelAttentionResult(true, isPay, presenter.getFollowMessage(isPay), result.getCode());
        } else {
            presenter.view.onCancelAttentionResult(false, isPay,
                    ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode());
        }
    }
}
