/*
 * Drives account cancellation by turning four model calls (code request, code check, cancellation
 * submit and local sign-out) into callbacks on the view. Each method subscribes to the model's
 * Observable on the IO scheduler and delivers on the Android main thread. It also adds the
 * Subscription to the inherited subscriptions collection. Every response passes through
 * checkResult. A pass forwards the server message and code, a fail maps them through
 * ErrorMessages, and a stream error reports a fixed network-error text with code 500. No call
 * order is enforced here, so the view decides when each step runs.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import com.brideza.mydagong.mywork.entity.LogoutRespBean;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.result.ResultTestVCode;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.LogoutHelper;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description：注销账号相关
 */
public class LogoutPresenterImpl extends LogoutPresenter {

    /**
     * Single model instance, created with the presenter and used by all four methods.
     */
    private LogoutModel repository = new LogoutModel();

    @Override
    void requestCode(String phone) {
        subscriptions.add(repository.requestCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<CodeRsp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any Throwable from the stream ends up here rather than in onNext, so the
                        // view gets code 500 with a null extra, unlike the empty string passed on
                        // success.
                        view.onCodeResult(false, "网络错误", 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<CodeRsp> result) {
                        if (checkResult(result)) {
                            // The last argument is always an empty string on success and null on
                            // failure, so the view can test it as well as the flag.
                            view.onCodeResult(true, result.getMessage(), result.getCode(), "");
                        } else {
                            // ErrorMessages picks the text from the server code and message, so
                            // the view shows a mapped message while still receiving the raw code.
                            view.onCodeResult(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), null);
                        }
                    }
                }));
    }

    @Override
    void verifyCode(String vsCode) {
        subscriptions.add(repository.verifyCode(vsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<ResultTestVCode>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The sub code is -1 for stream errors, 0 for server failures, and read
                        // from the response payload on success, so the view can tell the three
                        // cases apart.
                        view.onVerifyResult(false, "网络错误", 500, -1);

                    }

                    @Override
                    public void onNext(ResultDataEntity<ResultTestVCode> result) {
                        if (checkResult(result)) {
                            // Success relies on the response carrying a data object, because
                            // getSubCode is read from it directly.
                            view.onVerifyResult(true, result.getMessage(), result.getCode(), result.getData().getSubCode());

                        } else {
                            view.onVerifyResult(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), 0);
                        }
                    }
                }));
    }

    @Override
    void requestLogout(String msgCode, String title) {
        subscriptions.add(repository.submitLogout(msgCode, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<LogoutRespBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onLogoutSubmitResult(false, "网络错误", 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<LogoutRespBean> result) {
                        if (checkResult(result)) {
                            view.onLogoutSubmitResult(true, result.getMessage(), result.getCode(), "");
                        } else {
                            // Unlike the other methods, both branches pass an empty string as the
                            // extra, so only the flag and code distinguish failure here.
                            view.onLogoutSubmitResult(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), "");
                        }
                    }
                }));
    }

    @Override
    public void logout() {
        subscriptions.add(repository.localLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a stream error LogoutHelper is not called, so the stored login data
                        // stays in place.
                        view.onLogoutFinished(false);
                    }

                    @Override
                    public void onNext(ResultEntity resultEntity) {
                        // Local login data is cleared only after the server accepts the sign-out.
                        // A rejected result leaves it untouched and just reports false.
                        if (checkResult(resultEntity)) {
                            //登出成功，清除登录信息
                            LogoutHelper.logout();
                            view.onLogoutFinished(true);
                        } else {
                            view.onLogoutFinished(false);
                        }
                    }
                }));
    }
}
