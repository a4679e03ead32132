/*
 * Turns each logout step into a server call. A method fills a small request entity, wraps it with
 * formWodaReqBody from BaseDataModel and returns the API's Observable unchanged, so nothing is
 * sent until someone subscribes. This is the VerifyCodeApi that LogoutModel forwards to.
 */
package com.brideza.mydagong.mywork.function.me.logout;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.VerifyCodeApi;
import com.brideza.mydagong.mywork.entity.LogoutReqBean;
import com.brideza.mydagong.mywork.entity.LogoutRespBean;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.request.ReqCaptchaGet;
import com.brideza.mydagong.mywork.entity.request.ReqTestCaptcha;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultTestVCode;
import com.brideza.mydagong.mywork.manager.ApiManager;

import rx.Observable;

/**
 * 账号注销RemoteModel
 *
 */

public class LogoutRemoteModel extends BaseDataModel implements VerifyCodeApi {

    @Override
    public Observable<ResultDataEntity<CodeRsp>> getVerifyCode(String mobile) {
        // The mobile number is the only field set; the other two methods follow the same fill,
        // wrap and call pattern.
        ReqCaptchaGet entity = new ReqCaptchaGet();
        entity.setMobile(mobile);
        ReqBody<ReqCaptchaGet> body = formWodaReqBody(entity);
        return getApi().logoutSendSms(body);
    }

    @Override
    public Observable<ResultDataEntity<ResultTestVCode>> verifyTestCode(String vcode) {
        ReqTestCaptcha entity = new ReqTestCaptcha();
        entity.setVCode(vcode);
        ReqBody<ReqTestCaptcha> body = formWodaReqBody(entity);
        return getApi().logoutVerifySms(body);

    }

    /**
     * Only title is placed in the request body, as its reason field.
     */
    @Override
    public Observable<ResultDataEntity<LogoutRespBean>> logoutAccount(String msgCode, String title) {
        LogoutReqBean entity = new LogoutReqBean();
        entity.setReason(title);
        ReqBody<LogoutReqBean> body = formWodaReqBody(entity);
        return ApiManager.getInstance().getApi().logout(body);
    }
}
