/*
 * Implements the user-account operations as asynchronous HTTP requests through RxVolley, each
 * built from the inherited request config and base params plus fields added by a private helper at
 * the bottom. Each public method sends one request to a Configuration URL and answers only through
 * its RequestCallback: transport failures go to requestError with the library's message, and
 * responses are unwrapped with getJsonResult and parsed with JsonUtil or CommenResult. Several
 * calls also write to the shared userCache when the server reports success: login fills it,
 * loginOut clears it, and others update single fields. Helpers that read userCache.getUserId()
 * depend on an earlier login having stored the id. Where the error flag is checked inline, the
 * parsed object still reaches requestSuccess whatever the flag says, so callers must inspect it
 * themselves.
 */
package com.brideza.mydagong.mywork.data.impl;

import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.entity.UserInfo;
import com.brideza.mydagong.mywork.entity.result.CommenResult;
import com.brideza.mydagong.mywork.entity.result.LoginUserInfoResult;
import com.brideza.mydagong.mywork.entity.result.LoginUserInfoTopResult;
import com.brideza.mydagong.mywork.entity.result.SundriesResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.other.JsonUtil;

import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.AppUtils;
import frame.havery.com.ui.utils.ChannelUtil;

import java.io.File;
import java.util.List;

/**
 * Every request method returns as soon as doTask() queues the request; results come later through
 * the HttpCallback, which reads the inherited userCache and errorStr of this instance.
 */
public class UserDataImpl extends BaseDataImpl implements UserData {
    /**
     * The context is handed to the base class and is later read as mContext when building
     * registration params.
     */
    public UserDataImpl(Context mContext) {
        super(mContext);
    }

    /**
     * Sends the work-number record for id, with the file attached only when it is non-null, and
     * parses the reply as a CommenResult wrapping a DataEntity.
     */
    @Override
    public void uploadWorkNum(String id, File workNumberFile, final RequestCallback<CommenResult<DataEntity>> resultRequestCallback) throws Exception {
        // The order of builder calls does not matter here; params come from uploadWorkNumberParam
        // before the request is queued.
        new RxVolley.Builder().httpConfig(getRequestConfig()).params(uploadWorkNumberParam(id, workNumberFile)).url(Configuration.SUBMITENTRYINFO).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // getJsonResult extracts the payload from the raw response string before
                // CommenResult.fromJson maps it onto DataEntity.
                CommenResult<DataEntity> commenResult = CommenResult.fromJson(getJsonResult(t), DataEntity.class);
                // A null parse result is reported as an error, here and in the calls below. It
                // uses the errorStr field from the base class.
                deliver(commenResult, resultRequestCallback);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Only the message reaches the caller; the numeric errorNo is dropped, so callers
                // cannot tell HTTP codes apart.
                resultRequestCallback.requestError(strMsg);
            }
        }).doTask();
    }


    /**
     * Exposes the same cache instance the callbacks write to, so values saved after a response are
     * visible through it.
     */
    @Override
    public UserCache getUserCache() {
        return userCache;
    }

    /**
     * Fetches the current service person with only the base params; the reply is parsed as a
     * CommenResult wrapping a ServicePeopleEntity.
     */
    @Override
    public void getUserServicePeopleInfo(final RequestCallback<CommenResult<ServicePeopleEntity>> servicePeopleEntityCommenResult) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.GET_SERVICE_PEOPLE_INFO).params(getHttpParams()).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                CommenResult<ServicePeopleEntity> commenResult = CommenResult.fromJson(getJsonResult(t), ServicePeopleEntity.class);
                deliver(commenResult, servicePeopleEntityCommenResult);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                servicePeopleEntityCommenResult.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Logs in with mobile, name and verification code, and on a successful reply fills userCache
     * with the session key and identity fields.
     */
    @Override
    public void login(String userMobile, String userName, String checkCode, final RequestCallback<DataEntity> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.LOGINURL).params(getLoginParams(userMobile, userName, checkCode)).callback(new HttpCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Unlike the other failure handlers, this one goes straight to requestError
                // without calling super.onFailure.
                requestCallback.requestError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // Any NullPointerException in this block is turned into requestError, including a
                // null parse result, a null session key path inside the cache, or one thrown by
                // the caller's requestSuccess.
                try {
                    LoginUserInfoTopResult dataEntity = JsonUtil.fromJson(getJsonResult(t), LoginUserInfoTopResult.class);
                    // A non-zero isError skips every cache write but still reaches requestSuccess
                    // below, so the caller sees the server's error entity.
                    if (dataEntity.getIsError() == 0) {
                        userCache.seveSessionKey(dataEntity.getSession_key());
                        LoginUserInfoResult loginUserInfoResult = dataEntity.getUserInfo();
                        if (loginUserInfoResult != null) {
                            List<UserInfo> userInfoList = loginUserInfoResult.getUserIdentityDetail();
                            // Only the first identity entry is used; with an empty or null list
                            // the bank, region, photo and name fields keep their old cached values
                            // while id, mobile and true name are still saved.
                            if (userInfoList != null && userInfoList.size() > 0) {
                                UserInfo userInfo = userInfoList.get(0);
                                userCache.saveBankId(userInfo.getBankID());
                                userCache.saveBankName(userInfo.getBankName());
                                userCache.saveCardNum(userInfo.getCardNum());
                                userCache.saveCityId(userInfo.getCityID());
                                userCache.saveCityName(userInfo.getCityName());
                                userCache.saveProvinceId(userInfo.getProvinceID());
                                userCache.saveProvinceName(userInfo.getProvinceName());
                                userCache.saveUserCardPhot(userInfo.getIDCardPhoth());
                                userCache.saveUserPhoto(userInfo.getUserPhoto());
                                userCache.saveUserName(userInfo.getUserName());
                            }
                            // These three are saved whenever userInfo is present, even when no
                            // identity detail came back; the result's UserID value is stored
                            // through saveUserMobile.
                            userCache.saveUserId(loginUserInfoResult.getOid());
                            userCache.saveUserMobile(loginUserInfoResult.getUserID());
                            userCache.saveUserTrueName(loginUserInfoResult.getTrueName());
                        }
                    }
                    // Reached for both isError 0 and non-zero replies; only a NullPointerException
                    // above diverts to requestError.
                    requestCallback.requestSuccess(dataEntity);
                } catch (NullPointerException e) {
                    requestCallback.requestError(e.getMessage());
                }
            }
        }).doTask();
    }

    /**
     * Registers a user; the reply is parsed as a plain DataEntity and nothing is cached, so a
     * login is still needed to fill userCache.
     */
    @Override
    public void register(final String userMobile, final String userName, final String checkCode, String MyCode, final RequestCallback<DataEntity> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.REGISTER).params(getRegisterParams(userMobile, userName, checkCode, MyCode)).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                deliver(dataEntity, requestCallback);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Asks the server to send a verification code to userMobile; the returned DataEntity only
     * reports the outcome.
     */
    @Override
    public void getCheckCode(String userMobile, final RequestCallback<DataEntity> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.GET_CHECK_CODE).params(getCheckCodeParams(userMobile)).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                deliver(dataEntity, requestCallback);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Logs out using just the base params and wipes the whole cache on a zero isError.
     */
    @Override
    public void loginOut(final RequestCallback<DataEntity> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.LOGIN_OUT).params(getHttpParams()).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                // A null parse is answered with the inherited errorStr rather than requestSuccess.
                if (dataEntity != null) {
                    if (dataEntity.getIsError() == 0) {
                        // The cache is cleared only after the server confirms; a failed or
                        // erroring logout leaves local session data in place.
                        userCache.clear();
                    }
                    requestCallback.requestSuccess(dataEntity);
                } else {
                    requestCallback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Changes the account mobile number using a new number and its verification code; the cache is
     * not updated here, so the stored mobile keeps its old value.
     */
    @Override
    public void modifyPhone(String userMobile, String checkCode, final RequestCallback<DataEntity> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).params(getModifyMobileParam(userMobile, checkCode)).url(Configuration.MODIFY_PHONE_NUM).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                deliver(dataEntity, requestCallback);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();

    }

    /**
     * Uploads a new profile photo for the cached user id and, on success, stores the photo value
     * the server returns instead of the local file.
     */
    @Override
    public void modifyPhoto(File userPhoto, final RequestCallback<SundriesResult> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.UPLOAD_PHOTO).params(getModifyPhotoParam(userPhoto)).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                SundriesResult dataEntity = JsonUtil.fromJson(getJsonResult(t), SundriesResult.class);
                if (dataEntity != null) {
                    if (dataEntity.getIsError() == 0) {
                        userCache.saveUserPhoto(dataEntity.getUserPhoto());
                    }
                    requestCallback.requestSuccess(dataEntity);
                } else {
                    requestCallback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Marks the enterprise eid as followed; the eid argument itself, not a server value, is cached
     * on success.
     */
    @Override
    public void positionAttention(final String eid, final RequestCallback<DataEntity> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.POSITIONATTENTION).params(getEidParam(eid)).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                if (dataEntity != null) {
                    // Without braces only the cache write depends on isError; requestSuccess runs
                    // in either case.
                    if (dataEntity.getIsError() == 0)
                        userCache.saveUserAttentionId(eid);
                    requestCallback.requestSuccess(dataEntity);
                } else {
                    requestCallback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Signs up for enterprise eid and records it as the applied enterprise once the server reports
     * isError 0.
     */
    @Override
    public void signup(final String eid, final RequestCallback<DataEntity> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).params(getEidParam(eid)).url(Configuration.SINGUP).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataEntity dataEntity = JsonUtil.fromJson(getJsonResult(t), DataEntity.class);
                if (dataEntity != null) {
                    if (dataEntity.getIsError() == 0) {
                        userCache.saveUserApplyEnterpriseId(eid);
                    }
                    requestCallback.requestSuccess(dataEntity);
                } else {
                    requestCallback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Queries the user's enterprise application with only the base params.
     */
    @Override
    public void applyEnterprise(final RequestCallback<SundriesResult> requestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.APPLY_ENTERPRISE).params(getHttpParams()).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                SundriesResult dataEntity = JsonUtil.fromJson(getJsonResult(t), SundriesResult.class);
                if (dataEntity != null) {
                    // Here success is judged by caseStatue equal to 1, not by isError; the
                    // enterprise id comes from the reply, and any other status leaves the cached
                    // id unchanged.
                    if (dataEntity.getCaseStatue() == 1)
                        userCache.saveUserApplyEnterpriseId(dataEntity.getEid());
                    requestCallback.requestSuccess(dataEntity);
                } else {
                    requestCallback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Queries which enterprise the user follows and caches the EnterpriseID from the reply when
     * isError is 0.
     */
    @Override
    public void attention(final RequestCallback<SundriesResult> requestCallback) throws Exception {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.SEEKER_ATTENTION).params(getHttpParams()).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                SundriesResult dataEntity = JsonUtil.fromJson(getJsonResult(t), SundriesResult.class);
                if (dataEntity != null) {
                    if (dataEntity.getIsError() == 0)
                        userCache.saveUserAttentionId(dataEntity.getEnterpriseID());
                    requestCallback.requestSuccess(dataEntity);
                } else {
                    requestCallback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Updates identity and bank details, with up to two ID-card images; bankName, cityName and
     * provinceName are not sent to the server and are only written to the cache after success.
     */
    @Override
    public void modifyDentity(final String BankID, final String CardNum, final String CityID, final File IDCardPhoth1, final File IDCardPhoth2, final String ProvinceID, final String UserName, final String bankName, final String cityName, final String provinceName, final RequestCallback<SundriesResult> requestCallback) {
        // Only seven of the ten values go into the request; the three display names are kept for
        // the callback through the final parameters.
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.MODIFY_DENTITY).params(getModifyDentityParam(BankID, CardNum, CityID, IDCardPhoth1, IDCardPhoth2, ProvinceID, UserName)).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                SundriesResult dataEntity = JsonUtil.fromJson(getJsonResult(t), SundriesResult.class);
                if (dataEntity != null) {
                    // On success the cache takes the submitted arguments for bank, card, city,
                    // province and user name, plus the card photo and a new session key from the
                    // reply.
                    if (dataEntity.getIsError() == 0) {
                        userCache.saveUserCardPhot(dataEntity.getCardPhoto());
                        userCache.saveBankName(bankName);
                        userCache.saveBankId(BankID);
                        userCache.saveCardNum(CardNum);
                        userCache.saveCityId(CityID);
                        userCache.saveCityName(cityName);
                        userCache.saveProvinceId(ProvinceID);
                        userCache.saveProvinceName(provinceName);
                        userCache.seveSessionKey(dataEntity.getSession_key());
                        userCache.saveUserName(UserName);
                    }
                    requestCallback.requestSuccess(dataEntity);
                } else {
                    requestCallback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestCallback.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Requests a change of service person with a reason text; the reply is parsed as a
     * CommenResult wrapping the new ServicePeopleEntity.
     */
    @Override
    public void servicepeopleChange(String reason, final RequestCallback<CommenResult<ServicePeopleEntity>> servicePeopleEntityCommenResult) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(Configuration.SERVICEPEOPLE_CHANAGE).params(changeServicePeople(reason)).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                CommenResult<ServicePeopleEntity> commenResult = CommenResult.fromJson(getJsonResult(t), ServicePeopleEntity.class);
                deliver(commenResult, servicePeopleEntityCommenResult);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                servicePeopleEntityCommenResult.requestError(strMsg);
            }
        }).doTask();
    }

    /**
     * Builds the work-number upload params; CCID is always set, even to null, while the file part
     * is added only when present.
     */
    private HttpParams uploadWorkNumberParam(String id, File workNumberFile) {
        HttpParams httpParams = getHttpParams();
        if (workNumberFile != null) {
            httpParams.put("file", workNumberFile);
        }
        httpParams.put("CCID", id);
        return httpParams;
    }

    /**
     * Adds the reason under the key Reason to the base params.
     */
    private HttpParams changeServicePeople(String reason) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("Reason", reason);
        return httpParams;
    }

    /**
     * Builds the identity-update params keyed by the server's field names; OID is read from the
     * cache, so this depends on a logged-in user.
     */
    private HttpParams getModifyDentityParam(String BankID, String CardNum, String CityID, File IDCardPhoth1, File IDCardPhoth2, String ProvinceID, String UserName) {
        HttpParams params = getHttpParams();
        params.put("OID", userCache.getUserId());
        // An image is attached only if the file is non-null and exists on disk, so a request may
        // carry zero, one or both images; the second may be present without the first.
        if (IDCardPhoth1 != null && IDCardPhoth1.exists())
            params.put("file1", IDCardPhoth1);
        if (IDCardPhoth2 != null && IDCardPhoth2.exists())
            params.put("file2", IDCardPhoth2);
        params.put("BankID", BankID);
        params.put("CardNum", CardNum);
        params.put("CityID", CityID);
        params.put("ProvinceID", ProvinceID);
        params.put("UserName", UserName);
        return params;
    }

    /**
     * Login params: the mobile, name and code go under UserMobile, UserName and VerifyCode.
     */
    private HttpParams getLoginParams(String userMobile, String userName, String checkCode) {
        HttpParams params = getHttpParams();
        params.put("UserMobile", userMobile);
        params.put("UserName", userName);
        params.put("VerifyCode", checkCode);
        return params;
    }

    /**
     * Only the mobile number is needed to request a code.
     */
    private HttpParams getCheckCodeParams(String userMobile) {
        HttpParams params = getHttpParams();
        params.put("UserMobile", userMobile);
        return params;
    }

    /**
     * Registration params combine the user's entries with device and channel data gathered through
     * mContext.
     */
    private HttpParams getRegisterParams(String userMobile, String userName, String checkCode, String myCode) {
        HttpParams params = getHttpParams();
        // The device id is suffixed with -android, for example an id of abc123 becomes
        // abc123-android.
        params.put("EquipmentNum", AppUtils.getDeviceId(mContext) + "-android");
        params.put("MemberSource", 3);
        params.put("RecommendCode", myCode);
        params.put("UserMobile", userMobile);
        params.put("UserName", userName);
        params.put("VerifyCode", checkCode);
        // ChannelSource is read from the app manifest meta-data under the key UMENG_CHANNEL
        // through ChannelUtil.
        params.put("ChannelSource", ChannelUtil.getAppMetaData(mContext, "UMENG_CHANNEL"));
        return params;
    }

    /**
     * Mobile-change params send the new number and its verification code.
     */
    private HttpParams getModifyMobileParam(String userMobile, String checkCode) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("UserMobile", userMobile);
        httpParams.put("VerifyCode", checkCode);
        return httpParams;
    }

    /**
     * Photo params pair the cached user id with the image under the key photo; unlike the ID-card
     * images, the file is added without a null or existence check.
     */
    private HttpParams getModifyPhotoParam(File file) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("OID", userCache.getUserId());
        httpParams.put("photo", file);
        return httpParams;
    }

    /**
     * Shared by positionAttention and signup, which both send only the enterprise id under EID.
     */
    private HttpParams getEidParam(String eid) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("EID", eid);
        return httpParams;
    }
}
