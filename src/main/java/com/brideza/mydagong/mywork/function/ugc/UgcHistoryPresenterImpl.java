/*
 * Loads one page of history from LoginApiImpl on an IO thread and reports it on the main thread
 * through showHistory. Transport errors, rejected results and empty payloads are each mapped to
 * the view's arguments.
 */
package com.brideza.mydagong.mywork.function.ugc;

import com.brideza.mydagong.mywork.base.AccountApi;
import com.brideza.mydagong.mywork.entity.UgcHistoryResp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgcHistoryPresenterImpl extends UgcHistoryPresenter {

    private AccountApi model;

    public UgcHistoryPresenterImpl() {
        model = new LoginApiImpl();
    }

    @Override
    void loadHistory(int pageNum, int pageSize) {

        // pageNum and pageSize go to the request as given. pageSize is used again below to turn
        // the total record count into a page count.
        subscriptions.add(model.getUgcHistory(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<UgcHistoryResp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures use the local code 500 and a generic network message
                        // rather than any server code.
                        view.showHistory(false, 500, getNetworkErrorMessage(), null, 0);
                    }

                    @Override
                    public void onNext(ResultDataEntity<UgcHistoryResp> resultDataEntity) {
                        if (checkResult(resultDataEntity)) {
                            // A passing result with no data still counts as success, shown with a
                            // null list and 0 pages.
                            if (resultDataEntity.getData() != null) {
                                view.showHistory(true, resultDataEntity.getCode(), resultDataEntity.getMessage(), resultDataEntity.getData().getRecordList(), getPageCount(pageSize, resultDataEntity.getData().getRecordCount()));
                            } else {
                                view.showHistory(true, resultDataEntity.getCode(), resultDataEntity.getMessage(), null, 0);
                            }
                        } else {
                            // Rejected results keep the server code, with the message mapped
                            // through ErrorMessages.
                            view.showHistory(false, resultDataEntity.getCode(), ErrorMessages.getErrorMessage(resultDataEntity.getCode(), resultDataEntity.getMessage()), null, 0);
                        }
                    }
                })
        );
    }
}
