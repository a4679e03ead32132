/*
 * Runs the enroll query for the logged-in user's mobile on the io scheduler and reports the
 * outcome to the view on the main thread through onEnrollResult. The subscription is kept in the
 * inherited subscriptions collection.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import com.brideza.mydagong.mywork.model.IntermediaryRepository;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BarCodePresenterImpl extends BarCodePresenter {
    private BarCodeModel model;

    public BarCodePresenterImpl() {
        model = new BarCodeModel();
        new IntermediaryRepository();
    }

    /**
     * Entry point the activity calls from initData; the mobile is read from the stored user info
     * at call time.
     */
    @Override public void hideLoading() {
        Observable<ResultDataEntity<EnrollResEntity>> enroll = model.queryEnrollByMobile(
            PersistenceUtil.getUserInfo().getUserMobile()
        );
        subscriptions.add(
            enroll.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<EnrollResEntity>>() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any error from the stream is reported as status 500 with a fixed message
                        // and no data.
                        view.onEnrollResult(false, "网络错误", 500, null);
                    }

                    @Override public void onNext(ResultDataEntity<EnrollResEntity> result) {
                        // checkResult decides success; otherwise the server code and message are
                        // mapped through ErrorMessages and the data is dropped.
                        if (checkResult(result)) {
                            view.onEnrollResult(true, result.getMessage(), result.getCode(), result.getData());
                        } else {
                            view.onEnrollResult(
                                false,
                                ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()),
                                result.getCode(),
                                null
                            );
                        }
                    }
                })
        );
    }
}
