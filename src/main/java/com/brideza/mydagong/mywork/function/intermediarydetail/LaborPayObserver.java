/*
 * Reports the outcome of a labor follow or unfollow request to the view's onListLoaded, in the
 * same way FactoryPayObserver does for factories. The isPay flag tells the view which action the
 * result answers.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Observer;

// 关注或取消关注劳务的结果回调
class LaborPayObserver implements Observer<ResultEntity> {
    final IntermediaryDetailPresenter2 presenter;
    final boolean isPay;

    LaborPayObserver(IntermediaryDetailPresenter2 presenter, boolean isPay) {
        this.presenter = presenter;
        this.isPay = isPay;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        this.presenter.view.onListLoaded(false, this.isPay, this.presenter.getNetworkErrorMessage(), 500);
    }

    public void onNext(ResultEntity result) {
        if (this.presenter.checkResult(result)) {
            // A passing checkResult yields the presenter's follow message for isPay. Otherwise the
            // text comes from ErrorMessages, and the server's code is forwarded either way.
            this.presenter.view.onListLoaded(true, this.isPay, this.presenter.getFollowMessage(this.isPay), result.getCode());
        } else {
            this.presenter.view.onListLoaded(false, this.isPay, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode());
        }

    }
}
