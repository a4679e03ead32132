/*
 * Gives the logout presenter its data calls. The three network steps, which are sending an SMS
 * code, checking the code and submitting the logout, are passed straight through to a
 * LogoutRemoteModel created in the constructor. localLogout needs no server and emits a fixed
 * success result. Every method returns an Observable that does nothing until subscribed, so
 * threading and error handling belong to the caller.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.VerifyCodeApi;
import com.brideza.mydagong.mywork.entity.LogoutRespBean;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.result.ResultTestVCode;

import rx.Observable;
import rx.Subscriber;

/**
 * 账号注销Model
 *
 */

public class LogoutModel extends BaseDataModel implements LogoutCallback {
    private VerifyCodeApi remote;

    LogoutModel(){
        remote = new LogoutRemoteModel();
    }

    public Observable<ResultDataEntity<CodeRsp>> requestCode(String mobile) {
        return remote.getVerifyCode(mobile);
    }

    public Observable<ResultDataEntity<ResultTestVCode>> verifyCode(String vcode) {
        return remote.verifyTestCode(vcode);
    }

    public Observable<ResultDataEntity<LogoutRespBean>> submitLogout(String msgCode, String title) {
        return remote.logoutAccount(msgCode, title);
    }

    /**
     * Each subscription builds a new ResultEntity with code 0 and emits it once before completing,
     * so a subscriber sees exactly one onNext and no error.
     */
    public Observable<ResultEntity> localLogout() {
        return Observable.create(
                new Observable.OnSubscribe<ResultEntity>() {
                    @Override
                    public void call(Subscriber<? super ResultEntity> subscriber) {
                        ResultEntity resultEntity = new ResultEntity();
                        resultEntity.setCode(0);
                        resultEntity.setMessage("已登出");
                        subscriber.onNext(resultEntity);
                        subscriber.onCompleted();
                    }
                });
    }
}
