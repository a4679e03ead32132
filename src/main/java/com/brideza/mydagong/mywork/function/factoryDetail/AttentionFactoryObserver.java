/*
 * Receives the result of a factory follow or unfollow request and reports it to the presenter's
 * view through onFollowResult. It passes isPay along so the view knows which of the two actions
 * finished. Success is judged by the presenter's checkResult, and a failure carries the text
 * ErrorMessages derives from the server's code and message.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Observer;

 class AttentionFactoryObserver implements Observer<ResultEntity> {
    final FactoryDetailPresenter2 presenter;
    final boolean isPay;
    AttentionFactoryObserver(FactoryDetailPresenter2 presenter, boolean isPay) {
        this.presenter = presenter;
        this.isPay = isPay;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A failure with no server response reaches the view with the fixed code 500 and the
        // message 网络错误.
        presenter.view.onFollowResult(false, isPay, "网络错误", 500);
    }

    @Override
    public void onNext(ResultEntity result) {
        if (presenter.checkResult(result))
            presenter.view.onFollowResult(true, isPay, presenter.getFollowMessage(isPay), result.getCode());
        else
            presenter.view.onFollowResult(false, isPay, ErrorMessages.getErrorMessage(result.getCode(),
                    result.getMessage()), result.getCode());
    }
}
