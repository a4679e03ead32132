/*
 * Receives the result of a follow or unfollow request for an intermediary and reports it through
 * onCollectResult, together with isPay. Success is judged by checkResult. On failure the code and
 * message from the server go through ErrorMessages.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Observer;

class AttentionLaborObserver implements Observer<ResultEntity> {
    final FactoryDetailPresenter2 presenter;
    final boolean isPay;
    AttentionLaborObserver(FactoryDetailPresenter2 presenter, boolean isPay) {
        this.presenter = presenter;
        this.isPay = isPay;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.onCollectResult(false, isPay, "网络错误", 500);
    }

    @Override
    public void onNext(ResultEntity result) {
        // The success text comes from getFollowMessage, the same method the factory observer uses.
        // In both branches the code passed on is the server's own.
        if (presenter.checkResult(result))
            presenter.view.onCollectResult(true, isPay, presenter.getFollowMessage(isPay), result.getCode());
        else
            presenter.view.onCollectResult(false, isPay, ErrorMessages.getErrorMessage(result.getCode(),
                    result.getMessage()), result.getCode());
    }

}
