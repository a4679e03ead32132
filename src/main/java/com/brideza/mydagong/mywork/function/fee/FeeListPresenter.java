/*
 * Drives the fee record list screen: it loads a page of fee history, deletes a batch of records,
 * and confirms a received amount for one reminder. Each operation calls FeeRepository, runs the
 * request on the RxJava io scheduler and delivers the result on the Android main thread. It then
 * reports to the inherited view with a success flag, a message and a code. Every subscription is
 * added to the inherited subscriptions collection, and errors thrown by a request are reported
 * with the fixed code 500 and the inherited network error message.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.entity.FeeHistoryListResp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.SignUtil;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FeeListPresenter extends FeeRecordPresenter {

    /**
     * Created with the presenter; every request made by this class goes through this one instance.
     */
    private final FeeRepository repository = new FeeRepository();

    @Override
    void loadRecordPage(int sort, int index) {
        String businessUUID = getUserIdString();
        String timeStamp = getTimeStamp();
        String sign = SignUtil.sign(businessUUID, timeStamp);
        // subscribeOn puts the network call on the io scheduler and observeOn moves the callbacks
        // to the main thread, which the view updates need; the resulting subscription is kept in
        // subscriptions.
        subscriptions.add(repository.getFeeHistory(businessUUID, index, sort, timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<ResultDataEntity<FeeHistoryListResp>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A thrown error means there is no usable response, so the list callback
                        // gets failure, the generic network message, code 500 and a null list.
                        view.showRecordList(false, getNetworkErrorMessage(), 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<FeeHistoryListResp> response) {
                        // checkResult decides success from the response; on success the list
                        // passed is getGetRetFeeHisList from the data, and on failure
                        // ErrorMessages turns the server code and message into the text shown
                        // while the list is null.
                        if (checkResult(response)) {
                            view.showRecordList(true, response.getMessage(), response.getCode(), response.getData().getGetRetFeeHisList());
                        } else {
                            view.showRecordList(false, ErrorMessages.getErrorMessage(response.getCode(), response.getMessage()), response.getCode(), null);
                        }
                    }
                }));

    }

    @Override
    public void deleteRecords(ArrayList<Long> longs) {

        subscriptions.add(repository.deleteFees(longs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showUpdateResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultEntity response) {
                        if (checkResult(response)) {
                            view.showUpdateResult(true, response.getMessage(), response.getCode());
                        } else {
                            view.showUpdateResult(false, ErrorMessages.getErrorMessage(response.getCode(), response.getMessage()), response.getCode());
                        }
                    }
                }));
    }


    @Override
    public void queryFeeRecord(int receiveAmount, long assSubsRemindId) {
        String businessUUID = getUserIdString();
        String timeStamp = getTimeStamp();

        // The amount is multiplied by 100 before sending, so a receiveAmount of 50 becomes the
        // string "5000"; the adapter divides stored amounts by 100 for display.
        String feeString = receiveAmount * 100 + "";
        String sign = SignUtil.sign(businessUUID, timeStamp);
        // The outcome of this call is reported through showDeleteResult, with the same split into
        // success, server failure and code-500 network failure as the other two operations.
        subscriptions.add(repository.confirmReceipt(businessUUID, feeString, timeStamp,
                        sign, assSubsRemindId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showDeleteResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultEntity response) {
                        if (checkResult(response)) {
                            view.showDeleteResult(true, response.getMessage(), response.getCode());
                        } else {
                            view.showDeleteResult(false, ErrorMessages.getErrorMessage(response.getCode(), response.getMessage()), response.getCode());
                        }
                    }
                }));


    }
}
