/*
 * Declares the HTTP endpoints of the recruitment backend as a Retrofit interface, so no class
 * implements it by hand; Retrofit builds a proxy at runtime that turns each annotated method into
 * a request. Every method returns an RxJava Observable of BaseHttpEntry wrapping the typed
 * payload, and with the RxJava2 call adapter the request is sent only when the Observable is
 * subscribed, once per subscription. Most calls post a single ReqBody that the converter factory
 * of the creating Retrofit instance serializes, so the wire format is set there and not here. The
 * exceptions are the form-encoded loginPwd, the map-bodied userLogin, and the two bodiless GETs,
 * getBanner and getServerTime. Paths have no leading slash, so they are appended to the path of
 * whichever base URL the creating Retrofit instance has.
 */
package com.brideza.networklib.network.services;

import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.network.utils.UrlUtil;
import com.brideza.networklib.pojo.Banner;
import com.brideza.networklib.pojo.Login;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;
import com.brideza.networklib.pojo.base.CredentialResponse;
import com.brideza.networklib.pojo.base.EmptyRes;
import com.brideza.networklib.pojo.base.ReqBody;
import com.brideza.networklib.pojo.zxzp.res.ApplyJobRes;
import com.brideza.networklib.pojo.zxzp.res.AreaListRes;
import com.brideza.networklib.pojo.zxzp.res.AvdListRes;
import com.brideza.networklib.pojo.zxzp.res.BrokerInfoRes;
import com.brideza.networklib.pojo.zxzp.res.CheckBlackNameRes;
import com.brideza.networklib.pojo.zxzp.res.CollectWorkRes;
import com.brideza.networklib.pojo.zxzp.res.FeedBackRes;
import com.brideza.networklib.pojo.zxzp.res.FeedbackHisRes;
import com.brideza.networklib.pojo.zxzp.res.GetCaptchaRes;
import com.brideza.networklib.pojo.zxzp.res.GetEntListRes;
import com.brideza.networklib.pojo.zxzp.res.LogoutVerifySMSRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalApplyRecruitRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalConnecBrokerRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.SearchHotListRes;
import com.brideza.networklib.pojo.zxzp.res.SearchListRes;
import com.brideza.networklib.pojo.zxzp.res.ServerH5Res;
import com.brideza.networklib.pojo.zxzp.res.ServerTimeRes;
import com.brideza.networklib.pojo.zxzp.res.UploadFileToOssRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.pojo.zxzp.res.WorkListRes;
import com.brideza.networklib.pojo.zxzp.res.WorkTypeListRes;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Only the annotation path selects the server endpoint, and method names play no part in the
 * request. Renaming a method therefore changes only the callers, while editing a path string moves
 * the call to another endpoint. The first three methods take their paths from UrlUtil constants,
 * which works because annotation values must be compile-time constants. The rest carry literal
 * paths, and the controller prefix, such as LS_RecruitApp/, is repeated in each string.
 * searchEntListBySearchKey is the one call whose payload is expected as an ArrayList of results
 * rather than a single response object.
 */
public interface DataServices {

    //Test
    @FormUrlEncoded
    @POST(UrlUtil.userLogin)
    Observable<BaseHttpEntry<Login>> loginPwd(@Field("mobile") String number, @Field("passwd") String password);

    /**
     * Takes no arguments and sends no body. The response is decoded into a BaseHttpEntry whose
     * payload is expected to be a list of Banner rather than a single object.
     */
    @GET(UrlUtil.getBannerList)
    Observable<BaseHttpEntry<List<Banner>>> getBanner();

    /**
     * Posts to the same UrlUtil.userLogin path as loginPwd, but the whole Map is passed as the
     * body and encoded by the converter. loginPwd instead sends form fields named mobile and
     * passwd. The two calls therefore carry the credentials in different parts of the request even
     * though the endpoint is the same.
     */
    @POST(UrlUtil.userLogin)
    Observable<BaseHttpEntry<Login>> userLogin(@Body Map<String, String> params);


    /**
     * 登录接口
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitApp/LoginRecruit")
    Observable<BaseHttpEntry<UserRes>> login(@Body ReqBody body);

    /**
     * 获取验证码接口
     *
     * @param body
     * @return
     */
    @POST("LS_CommServiceManager/GetVCode")
    Observable<BaseHttpEntry<GetCaptchaRes>> getCheckCode(@Body ReqBody body);

    /**
     * 获取首页数据接口
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitDataManager/GetRecruitList")
    Observable<BaseHttpEntry<WorkListRes>> getWorkList(@Body ReqBody body);

    /**
     * 获取个人信息接口
     *
     * @param body
     * @return
     */
    @POST("LS_PersonalServicesManager/GetPersonalInfo")
    Observable<BaseHttpEntry<PersonalInfoRes>> getPersonalInfo(@Body ReqBody body);

    /**
     * 发送提交个人信息接口
     *
     * @param body
     * @return
     */
    @POST("LS_PersonalServicesManager/UpdatePersonalInfo")
    Observable<BaseHttpEntry<PersonalInfoRes>> updatePersonInfo(@Body ReqBody body);

    /**
     * 获取意见反馈中的用户反馈列表
     *
     * @param body
     * @return
     */
    @POST("LS_UploadToolManager/feedback")
    Observable<BaseHttpEntry<FeedbackHisRes>> getFeedbackHistoryData(@Body ReqBody body);


    /**
     * 获取已申请过的职位
     *
     * @param body
     * @return
     */
    @POST("LS_PersonalServicesManager/GetPersonalRecruitList")
    Observable<BaseHttpEntry<ApplyJobRes>> getApplyJob(@Body ReqBody body);

    /**
     * 获取已收藏的职位
     *
     * @param body
     * @return
     */
    @POST("LS_PersonalServicesManager/GetPersonalCollectRecruitList")
    Observable<BaseHttpEntry<CollectWorkRes>> getCollectWork(@Body ReqBody body);

    /**
     * 获取招聘地区列表
     *
     * @param body
     * @return
     */
    @POST("LS_CommDataManager/GetLevelZpAreaList")
    Observable<BaseHttpEntry<AreaListRes>> getZpAreaList(@Body ReqBody body);

    /**
     *  发送点赞和分享事件
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitDataManager/SaveEventPoint")
    Observable<BaseHttpEntry<EmptyRes>> saveEventPoint(@Body ReqBody body);

    /**
     * 提交分享和意见反馈
     * @param body
     * @return
     */
    @POST("LS_PersonalServicesManager/CollectPersonalFeedbackDataFromClinet")
    Observable<BaseHttpEntry<FeedBackRes>> feedBack(@Body ReqBody body);

    /**
     * 检查APP更新
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitApp/GetVersionCheck")
    Observable<BaseHttpEntry<CheckUpdateResponse>> checkUpdateApp(@Body ReqBody body);

    /**
     * 获取行业和工种列表
     *
     * @param body
     * @return
     */
    @POST("LS_CommDataManager/GetIndustryAndProfessionalTypeList")
    Observable<BaseHttpEntry<WorkTypeListRes>> getIndustryAndProfessionalTypeList(@Body ReqBody body);

    /**
     *
     *  提交头像返回头像链接
     * @param body
     * @return
     */
    @POST("LS_UploadToolManager/UploadFileToOss")
    Observable<BaseHttpEntry<UploadFileToOssRes>> uploadFileToOss(@Body ReqBody body);

    /**
     * 获取随机经纪人信息
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitServicesManager/GetTopRandomBrokerInfo")
    Observable<BaseHttpEntry<BrokerInfoRes>> getBrokerInfo(@Body ReqBody body);

    /**
     * 立即申请接口
     * @param body
     * @return
     */
    @POST("LS_RecruitServicesManager/PersonalApplyRecruit")
    Observable<BaseHttpEntry<PersonalApplyRecruitRes>> PersonalApplyRecruit(@Body ReqBody body);

    /**
     * 申请点建立接口
     *
     *
     * @param body
     * @return
     *
     *
     */
    @POST("LS_RecruitApp/NowApply")
    Observable<BaseHttpEntry<EmptyRes>> nowApply(@Body ReqBody body);


    /**
     * 搜索，联想接口
     *
     * @param body
     * @return
     */
    @POST("LS_AboutManufacturing/SearchEntListByKeyWord")
    Observable<BaseHttpEntry<ArrayList<SearchListRes>>> searchEntListBySearchKey(@Body ReqBody body);

    /**
     * 搜索页 热门企业和职位返回接口
     *
     * @param body
     * @return
     */
    @POST("LS_AboutManufacturing/SearchingPageNew")
    Observable<BaseHttpEntry<SearchHotListRes>> getSearchHotEntList(@Body ReqBody body);

    /**
     * 获取公司企业列表
     *
     * @param body
     * @return
     */
    @POST("LS_AboutManufacturing/GetWoDaEntList")
    Observable<BaseHttpEntry<GetEntListRes>> getEntList(@Body ReqBody body);

    /**
     * 获取认证企业列表
     *
     * @param body
     * @return
     */
    @POST("LS_CommServiceManager/GetWoDaEntListFromWoda")
    Observable<BaseHttpEntry<AvdListRes>> getAvdList(@Body ReqBody body);

    /**
     * 个人请求进行经济人对接
     *
     * @return
     */
    @POST("LS_AboutManufacturing/PersonalConnecBroker")
    Observable<BaseHttpEntry<PersonalConnecBrokerRes>> personalConnecBroker(@Body ReqBody body);

    /**
     *  检验用户号码是否是黑名单
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitApp/GetMemberPhoneIsInBlack")
    Observable<BaseHttpEntry<CheckBlackNameRes>> checkBlackName(@Body ReqBody body);

    /**
     * 获取服务站h5数据接口
     * @param body
     * @return
     */
    @POST("Woda_AttentionManager/ServiceIndustry")
    Observable<BaseHttpEntry<ServerH5Res>> getServerH5(@Body ReqBody body);

    /**
     *  获取阿里云秘钥
     * @param body
     * @return
     */
    @POST("LS_RecruitApp/WDALIGetAliSTS")
    Observable<BaseHttpEntry<CredentialResponse>> getAliYunSTS(@Body ReqBody body);

    /**
     * 注销发验证码
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitApp/LogoutSendSMS")
    Observable<BaseHttpEntry<GetCaptchaRes>> getLogoutCode(@Body ReqBody body);

    /**
     * 注销验证验证码
     *
     * @param body
     * @return
     */
    @POST("LS_RecruitApp/LogoutVerifySMS")
    Observable<BaseHttpEntry<LogoutVerifySMSRes>> checkLogoutCode(@Body ReqBody body);

    /**
     *
     * 提交注销
     * @param body
     * @return
     */
    @POST("LS_RecruitApp/Logout")
    Observable<BaseHttpEntry<EmptyRes>> submitLogout(@Body ReqBody body);

    /**
     * 获取服务器时间
     * @return
     */
    @GET("GlobalConfig/ServTimeStamp")
    Observable<BaseHttpEntry<ServerTimeRes>> getServerTime();
}
