/*
 * Data layer for login: holds an AccountApi backed by LoginApiImpl and returns its captcha and
 * login Observables unchanged. No threading is applied here, so nothing runs until a caller
 * subscribes, and the presenter chooses the schedulers.
 */
package com.brideza.mydagong.mywork.function.login;

import com.brideza.mydagong.mywork.base.AccountApi;
import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.entity.LoginResponseEntity;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.network.LoginApiImpl;

import rx.Observable;

public class LoginModel extends BaseDataModel implements LoginContract {

    private AccountApi mApi = new LoginApiImpl();

    /**
     * Package-private, so only code in this package constructs it.
     */
    LoginModel() {
    }

    public Observable<ResultDataEntity<CodeRsp>> requestCaptcha(String mobile) {

        return mApi.requestLoginCode(mobile);
    }

    public Observable<ResultDataEntity<LoginResponseEntity>> login(String mobile, String verifyCode, String deviceId, String timestamp, String sign) {

        return mApi.login(mobile, verifyCode);
    }
}
