/*
 * Submits a real-name identity check. It rejects an empty name locally, then builds a signed
 * request from the stored user mobile, the image URL and a timestamp, and sends it through the
 * account API on the IO scheduler. Results come back on the main thread to the view's showResult.
 * Server failures are mapped through ErrorMessages and stream errors are reported as code 500.
 */
package com.brideza.mydagong.mywork.function.persnnelsetting;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.AccountApi;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.IdCardWrapper;
import com.brideza.mydagong.mywork.util.SignUtil;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdCardPresenter extends PersonnelSettingPresenter {

    private AccountApi repository ;

    {
        // The instance initializer runs before any constructor body, so the API client exists
        // before any method can be called.
        repository = new LoginApiImpl();
    }

    @Override
    void verifyIdCard(String idCardUrl, String realName) {

        // TextUtils.isEmpty is true for null or "", so nothing is sent in that case. A name made
        // only of spaces is not empty and still goes through.
        if (TextUtils.isEmpty(realName)) {
            view.showResult(false, "请填写姓名", 400);
            return;
        }
        String uid = WodedagongApp.getInstance().getUserInfo().getUserMobile();
        String timeStamp = getTimeStamp();
        // The signature covers only uid, image URL and timestamp, so the same timeStamp value has
        // to be passed to the request below.
        String sign = SignUtil.createSign(uid, idCardUrl, timeStamp);
        subscriptions.add(repository.verifyIdCardFromAlbum(uid, idCardUrl, realName, timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<IdCardWrapper>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error text comes from the inherited getNetworkErrorMessage, while
                        // the code is fixed at 500.
                        view.showResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity<IdCardWrapper> result) {
                        if (checkResult(result)) {
                            view.showResult(true, result.getMessage(), result.getCode());
                        } else {
                            view.showResult(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode());
                        }
                    }
                }));
    }
}
