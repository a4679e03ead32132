/*
 * Receives the single result of a follow or unfollow request for a factory and reports it to the
 * presenter's view through onAttentionChanged. The isPay flag tells the view which of the two
 * actions the result answers.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Observer;

// 关注或取消关注工厂的结果回调
class FactoryPayObserver implements Observer<ResultEntity> {
    final IntermediaryDetailPresenter2 presenter;
    final boolean isPay;

    FactoryPayObserver(IntermediaryDetailPresenter2 presenter, boolean isPay) {
        this.presenter = presenter;
        this.isPay = isPay;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        // Failures that never produced a result are reported with the presenter's network error
        // text and code 500.
        this.presenter.view.onAttentionChanged(false, this.isPay, this.presenter.getNetworkErrorMessage(), 500);
    }

    public void onNext(ResultEntity result) {
        if (this.presenter.checkResult(result)) {
            // A passing checkResult yields the presenter's follow message for isPay. Otherwise
            // ErrorMessages builds the text, and the server's code is forwarded either way.
            this.presenter.view.onAttentionChanged(true, this.isPay, this.presenter.getFollowMessage(this.isPay), result.getCode());
        } else {
            this.presenter.view.onAttentionChanged(false, this.isPay, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode());
        }

    }
}
