/*
 * Facade over the Retrofit service interfaces. Each request method takes an observer plus request
 * data, gets the call's Observable from DataServices or OtherServices, and passes both to
 * setSubscribe. setSubscribe runs the request on the io scheduler and delivers results on the
 * Android main thread, so observer callbacks can update views. Every request method except
 * rerefreshToken takes a BaseObserver, so BaseObserver's handling of special server codes applies
 * to those calls. Service instances are kept in static fields and reused while OkHttp3Util reports
 * a client; otherwise a fresh one is built on each call.
 */
package com.brideza.networklib.network;

import com.brideza.networklib.NetLibUtils;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.services.DataServices;
import com.brideza.networklib.network.services.OtherServices;
import com.brideza.networklib.network.utils.OkHttp3Util;
import com.brideza.networklib.network.utils.RetrofitMainUtil;
import com.brideza.networklib.network.utils.RetrofitOtherUtil;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;
import com.brideza.networklib.pojo.base.CredentialResponse;
import com.brideza.networklib.pojo.base.EmptyRes;
import com.brideza.networklib.pojo.base.RefreshTokenResponse;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class HttpData {
    /**
     * Created eagerly; the private constructor makes getInstance the only way to obtain an
     * instance.
     */
    private static HttpData httpData = new HttpData();

    /**
     * Built once when the class is initialized, that is, on first use of any HttpData member.
     */
    static DataServices dataServices = RetrofitMainUtil.getInstance().initRetrofit().create(DataServices.class);
    static OtherServices otherServices = RetrofitOtherUtil.getInstance().initRetrofit().create(OtherServices.class);

    public static DataServices getDataServices() {
        // When no OkHttp client is reported, a new service is built on every call and the cached
        // field is left as it is.
        if (OkHttp3Util.getmOkHttpClient() == null) {
            return RetrofitMainUtil.getInstance().initRetrofit().create(DataServices.class);
        }
        return dataServices;
    }

    /**
     * Same rule as getDataServices, applied to the second Retrofit setup.
     */
    public static OtherServices getOtherServices() {
        if (OkHttp3Util.getmOkHttpClient() == null) {
            return RetrofitOtherUtil.getInstance().initRetrofit().create(OtherServices.class);
        }
        return otherServices;
    }

    public static String getBaseApiUrl() {
        // Reads whatever NetLibUtils.init stored, which is the empty string before init.
        return NetLibUtils.BASE_URL;
    }

    private HttpData() {

    }

    /**
     * Returns the same instance every time. Request methods are instance methods, while
     * setSubscribe and the service getters are static.
     */
    public static HttpData getInstance() {
        return httpData;
    }

    /**
     * 简化subscribe 统一设置didscover线程
     */
    public static <T> void setSubscribe(Observable<T> mObservable, Observer<T> mObserver) {
        // subscribeOn moves the request to io and observeOn moves onNext, onError and onComplete
        // to the main thread. onSubscribe, and so BaseObserver's onRequestStart, still runs on the
        // thread that called setSubscribe.
        mObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * 刷新token
     */
    public void rerefreshToken(Observer<RefreshTokenResponse> observer, Map<String, String> map) {
        // Takes a plain Observer and a string map, so BaseObserver's code handling and start and
        // end hooks do not apply to this request.
        setSubscribe(getOtherServices().refreshToken(map), observer);
    }

    /**
     * 服务器时间
     */
    public void getServerTime(BaseObserver<ServerTimeRes> observer) {
       // Takes no request body; the Observable comes straight from the service method.
       setSubscribe(getDataServices().getServerTime(), observer);
    }
    /**
     * 获取登录验证码
     */
    public void getCheckCode(BaseObserver<GetCaptchaRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getCheckCode(reqBody), observer);
    }

    /**
     * 获取注销账户的验证码
     */
    public void getLogoutCode(BaseObserver<GetCaptchaRes> observer, ReqBody reqBody) {
        // Uses the same GetCaptchaRes response type as getCheckCode; only the service endpoint
        // differs.
        setSubscribe(getDataServices().getLogoutCode(reqBody), observer);
    }

    /**
     * /注销账号侧校验验证码
     */
    public void checkLogoutCode(BaseObserver<LogoutVerifySMSRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().checkLogoutCode(reqBody), observer);
    }

    /**
     * 申请阿里云上传令牌
     */
    public void getAliYunSTS(BaseObserver<CredentialResponse> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getAliYunSTS(reqBody), observer);
    }

    /**
     * 获取H5地址
     */
    public void getServerH5(BaseObserver<ServerH5Res> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getServerH5(reqBody), observer);
    }

    /**
     * 获取行业和工种的列表
     */
    public void getIndustryAndProfessionalTypeList(BaseObserver<WorkTypeListRes> observer,   ReqBody reqBody) {
        setSubscribe(getDataServices().getIndustryAndProfessionalTypeList(reqBody), observer);
    }

    /**
     * 个人侧修改信息
     */
    public void updatePersonInfo(BaseObserver<PersonalInfoRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().updatePersonInfo(reqBody), observer);
    }
    /**
     * 获取个人信息详情
     */
    public void getPersonalInfo(BaseObserver<PersonalInfoRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getPersonalInfo(reqBody), observer);
    }
    /**
     * 登录
     */
    public void login(BaseObserver<UserRes> observer, ReqBody reqBody) {
        // Because the observer is a BaseObserver, a login response with code 990002 gets the
        // shared login reset and never reaches onSuccees, while code 990008 starts a token refresh
        // and still reaches onSuccees.
        setSubscribe(getDataServices().login(reqBody), observer);
    }
    /**
     * 获取区域列表
     */
    public void getZpAreaList(BaseObserver<AreaListRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getZpAreaList(reqBody), observer);
    }


    /**
     * 获取大区列表
     */
    public void getAvdList(BaseObserver<AvdListRes> observer,  ReqBody reqBody) {
        setSubscribe(getDataServices().getAvdList(reqBody), observer);
    }


    /**
     * 获取城市／区域ID下面某岗位分类的岗位列表
     */
    public void getWorkList(BaseObserver<WorkListRes> observer,  ReqBody reqBody) {
        setSubscribe(getDataServices().getWorkList(reqBody), observer);
    }

    /**
     * 工种列表资源匹配的工厂列表
     */
    public void getEntList(BaseObserver<GetEntListRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getEntList(reqBody), observer);
    }
    /**
     * 获取经纪人信息
     */
    public void getBrokerInfo(BaseObserver<BrokerInfoRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getBrokerInfo(reqBody), observer);
    }
    /**
     * 获取我申请的职位
     */
    public void getApplyJob(BaseObserver<ApplyJobRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getApplyJob(reqBody), observer);
    }
    /**
     * 获取我的收藏
     */
    public void getCollectWork(BaseObserver<CollectWorkRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getCollectWork(reqBody), observer);
    }
    /**
     * 校验黑名单
     */
    public void checkBlackName(BaseObserver<CheckBlackNameRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().checkBlackName(reqBody), observer);
    }

    /**
     * 检查app版本
     */
    public void checkUpdateApp(BaseObserver<CheckUpdateResponse> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().checkUpdateApp(reqBody), observer);
    }
    /**
     * 意见反馈
     */
    public void feedBack(BaseObserver< FeedBackRes > observer, ReqBody reqBody) {
        setSubscribe(getDataServices().feedBack(reqBody), observer);
    }
    /**
     * 注销账户
     */
    public void submitLogout(BaseObserver< EmptyRes > observer, ReqBody reqBody) {
        setSubscribe(getDataServices().submitLogout(reqBody), observer);
    }


    /**
     * 获取搜索热门企业列表
     */
    public void getSearchHotEntList(BaseObserver<SearchHotListRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getSearchHotEntList(reqBody), observer);
    }


    /**
     * 搜索框输入搜搜企业列表
     */
    public void searchEntListBySearchKey(BaseObserver<ArrayList<SearchListRes>> observer, ReqBody reqBody) {
        // The type parameter is a list, so onSuccees receives a BaseHttpEntry whose payload type
        // is ArrayList of SearchListRes rather than a single object.
        setSubscribe(getDataServices().searchEntListBySearchKey(reqBody), observer);
    }


    /**
     * 个人申请招聘
     */
    public void PersonalApplyRecruit(BaseObserver<PersonalApplyRecruitRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().PersonalApplyRecruit(reqBody), observer);
    }
    /**
     * 立即申请
     */
    public void nowApply(BaseObserver<EmptyRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().nowApply(reqBody), observer);
    }
    /**
     * 点击联系经纪人
     */
    public void personalConnecBroker(BaseObserver<PersonalConnecBrokerRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().personalConnecBroker(reqBody), observer);
    }

    /**
     * 上传处理好的文件地址到阿里云
     */
    public void uploadFileToOss(BaseObserver<UploadFileToOssRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().uploadFileToOss(reqBody), observer);
    }

    /**
     * 查询意见反馈历史
     */
    public void getFeedbackHistoryData(BaseObserver<FeedbackHisRes> observer, ReqBody reqBody) {
        setSubscribe(getDataServices().getFeedbackHistoryData(reqBody), observer);

    }
    /**
     * 事件打点
     */
    public void saveEventPoint(BaseObserver<EmptyRes> observer, ReqBody reqBody) {
        // setSubscribe returns nothing, so the request's Disposable is available only through the
        // observer's onSubscribe.
        setSubscribe(getDataServices().saveEventPoint(reqBody), observer);

    }

}
