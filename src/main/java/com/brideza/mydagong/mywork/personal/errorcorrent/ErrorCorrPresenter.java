/*
 * Loads one batch of the user's correction records and hands it, or the error, to the view.
 */
package com.brideza.mydagong.mywork.personal.errorcorrent;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.FeedBackErrorReqBean;

public class ErrorCorrPresenter extends RxPresenter<ErrorCorrContract.ErrorCorrView> implements ErrorCorrContract.ErrorCorrPresenter {

    public ErrorCorrPresenter(ErrorCorrContract.ErrorCorrView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void loadRecords(int offset) {
        // The offset goes into the request bean's constructor, and the response is passed
        // unchanged to onRecordsLoaded.
        call(api.getErrorCorrRecords(new ApiRequest<>(new FeedBackErrorReqBean(offset))), view::onRecordsLoaded, view::showError);
    }
}
