/*
 * Declares the verification-code calls: request a code for a phone, log the account out with that
 * phone and a code, and check a test code. getVerifyCode returns CodeRsp, the same payload as
 * requestLoginCode in AccountApi.
 */
package com.brideza.mydagong.mywork.base;

import com.brideza.mydagong.mywork.entity.LogoutRespBean;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultTestVCode;

import rx.Observable;

public interface VerifyCodeApi
{
    Observable<ResultDataEntity<CodeRsp>> getVerifyCode(String phone);

    Observable<ResultDataEntity<LogoutRespBean>> logoutAccount(String phone, String code);

    Observable<ResultDataEntity<ResultTestVCode>> verifyTestCode(String code);
}
