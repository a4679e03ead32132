package com.brideza.mydagong.mywork.basetool;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs one API call off the main thread and answers on it: the data on success, else the
 * server's code and message (-1 and the cause for a failed connection).
 */
public final class ApiCall {

    /** Receives a failed call. */
    public interface Failure {
        void onFailure(int code, String message);
    }

    private ApiCall() {
    }

    public static <T> Subscription run(Observable<ApiResponse<T>> call, Action1<T> success, Failure failure) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<T>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        failure.onFailure(-1, "网络连接失败");
                    }

                    @Override
                    public void onNext(ApiResponse<T> response) {
                        if (response.getCode() == 0) {
                            success.call(response.getData());
                        } else {
                            failure.onFailure(response.getCode(), response.getMessage());
                        }
                    }
                });
    }
}
