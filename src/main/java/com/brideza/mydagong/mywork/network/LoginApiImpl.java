/*
 * Builds account-related requests and returns them as RxJava Observables from the service returned
 * by getApi. Each method fills a request entity and wraps it in a ReqBody through an inherited
 * builder: formWodaReqBody for member-scoped calls, formReqBody for the code and login calls, and
 * formReqBodyForUpdate for the version check. The login-code and login calls pass a full URL to
 * the service; the others use the service's own endpoints. User ids come from UserSession and
 * PersistenceUtil, and device and location data from inherited helpers and DistanceUtils.
 */
package com.brideza.mydagong.mywork.network;

import com.brideza.mydagong.mywork.base.AccountApi;
import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.entity.LoginResponseEntity;
import com.brideza.mydagong.mywork.entity.ServerTimestampEntity;
import com.brideza.mydagong.mywork.entity.ServiceH5;
import com.brideza.mydagong.mywork.entity.UgcHistoryResp;
import com.brideza.mydagong.mywork.entity.VersionInfoEntity;
import com.brideza.mydagong.mywork.entity.request.BrokerReq;
import com.brideza.mydagong.mywork.entity.request.PersonalInfo;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.request.ReqCaptchaEntity;
import com.brideza.mydagong.mywork.entity.request.ReqLogin;
import com.brideza.mydagong.mywork.entity.request.ReqUgcHistory;
import com.brideza.mydagong.mywork.entity.request.ReqUpdateCheck;
import com.brideza.mydagong.mywork.entity.request.ReqUserInfoUpdate;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.GetPersonInfoResp2;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.IdCardWrapper;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.UserSession;

import rx.Observable;

/**
 * 登录验证相关API
 */
public class LoginApiImpl extends BaseDataModel implements AccountApi {

    /**
     * Sends the member-info update with the name and both user ids; of the other parameters, none
     * is put into the request.
     */
    @Override
    public Observable<ResultDataEntity<IdCardWrapper>> verifyIdCardFromAlbum(String sID, String imgContent, String sFrontName, String timeStamp,
                                                                             String checkCode) {
        ReqUserInfoUpdate params = new ReqUserInfoUpdate();
        params.setRealName(sFrontName);
        // The request carries two ids from different sources: UserSession's user id and the uid
        // stored by PersistenceUtil.
        params.setJffUserID(UserSession.getUserId());
        params.setUserID(PersistenceUtil.getUid());
        ReqBody<ReqUserInfoUpdate> req = formWodaReqBody(params);
        return getApi().updateMemberInfo(req);
    }

    /**
     * Same update as verifyIdCardFromAlbum, plus imgContent sent as the avatar URL and the gender
     * value.
     */
    @Override
    public Observable<ResultDataEntity<IdCardWrapper>> verifyIdCard(String sID, String imgContent, String sFrontName, int sex, String timeStamp, String checkCode) {
        ReqUserInfoUpdate params = new ReqUserInfoUpdate();
        params.setRealName(sFrontName);
        params.setAvatarURL(imgContent);
        params.setGender(sex);
        params.setJffUserID(UserSession.getUserId());
        params.setUserID(PersistenceUtil.getUid());
        ReqBody<ReqUserInfoUpdate> req = formWodaReqBody(params);
        return getApi().updateMemberInfo(req);
    }

    /**
     * Not part of the AccountApi contract; the lookup is keyed only by the uid stored by
     * PersistenceUtil.
     */
    public Observable<ResultDataEntity<GetPersonInfoResp2>> getPersonInfo() {
        ReqBody reqBody = formWodaReqBody(new PersonalInfo(PersistenceUtil.getUid()));
        return getApi().getPersonalInfo(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<CodeRsp>> requestLoginCode(String phone) {
        ReqCaptchaEntity entity = new ReqCaptchaEntity();
        entity.setSPhone(phone);
        // Uses formReqBody rather than formWodaReqBody, like the login calls that follow.
        ReqBody reqBody = formReqBody(entity);
        String userCode = "WDGP_UserCenter_Login/UserCenter_AskVCode";
        // The complete URL passed here is the address the request is posted to.
        return getApi().postCodeRequest("https://www.workportal.example/api/" + userCode, reqBody);
    }

    @Override
    public Observable<ResultDataEntity<LoginResponseEntity>> login(String phone, String code) {
        ReqLogin params = new ReqLogin();
        params.setMobile(phone);
        params.setCertCode(code);
        // Device id and app identity come from inherited helpers and are sent with every login.
        params.setDeviceID(getDeviceId());
        params.setLoginPlate(getAppIdentity());
        // The two values of getPreferredLatLng are joined by '|', so {31.2, 121.5} becomes
        // "31.2|121.5"; the method is called twice, once for each value.
        params.setLatLng(DistanceUtils.getPreferredLatLng()[0] + "|" + DistanceUtils.getPreferredLatLng()[1]);
        ReqBody<ReqLogin> req = formReqBody(params);
        String loginPath = "WDGP_UserCenter_Login/UserCenter_Login";
        return getApi().postLogin("https://www.workportal.example/api/" + loginPath, req);
    }

    @Override
    public Observable<ResultDataEntity<ServerTimestampEntity>> getServerTime() {
        return getApi().getServerTimestamp();
    }

    @Override
    public Observable<ResultDataEntity<UgcHistoryResp>> getUgcHistory(int currPage, int pageSize) {

        ReqUgcHistory params = new ReqUgcHistory();
        // The start record index is derived from the page number and page size by the inherited
        // calStartIndex.
        params.setIRecordIndex(calStartIndex(currPage, pageSize));
        params.setIRecordSize(pageSize);
        ReqBody<ReqUgcHistory> req = formWodaReqBody(params);
        return getApi().getUgcHistory(req);
    }

    @Override
    public Observable<ResultDataEntity<VersionInfoEntity>> getVersionInfo() {
        ReqUpdateCheck params = new ReqUpdateCheck();
        // The fixed app name and app type 0 identify this app to the version check.
        params.setAppName("dgzs");
        params.setAppType(0);
        ReqBody<ReqUpdateCheck> reqBody = formReqBodyForUpdate(params);
        return getApi().getVersionCheck(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<ServiceH5>> getServiceH5() {
        // An empty Object is wrapped, so the body holds only the fields formWodaReqBody adds.
        ReqBody reqBody = formWodaReqBody(new Object());
        return getApi().getServiceIndustry(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<BrokerDisInfo>> getBrokerInfo(double lat, double lng, long userId, String jobNum) {
        // BrokerReq takes userId and jobNum first and lat and lng last, the reverse of this
        // method's parameter order.
        BrokerReq reqBody = new BrokerReq(userId,jobNum,lat,lng);
        return getApi().getBrokerMobile(formWodaReqBody(reqBody));
    }

    /**
     * Passwordless login: login type 1 with the realm value as the secret in place of phone and
     * code. It is posted to the same endpoint as login, with the same device and location fields.
     */
    public Observable<ResultDataEntity<LoginResponseEntity>> oneKeyLogin(String realm) {
        ReqLogin params = new ReqLogin();
        params.setLoginType(1);
        params.setSecretFree(realm);
        params.setDeviceID(getDeviceId());
        params.setLoginPlate(getAppIdentity());
        params.setLatLng(DistanceUtils.getPreferredLatLng()[0] + "|" + DistanceUtils.getPreferredLatLng()[1]);
        ReqBody<ReqLogin> req = formReqBody(params);
        String loginPath = "WDGP_UserCenter_Login/UserCenter_Login";
        return getApi().postLogin("https://www.workportal.example/api/" + loginPath, req);
    }
}
