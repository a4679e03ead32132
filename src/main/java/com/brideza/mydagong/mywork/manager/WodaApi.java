package com.brideza.mydagong.mywork.manager;

import com.brideza.mydagong.mywork.domain.response.EmptyRes;
import com.brideza.mydagong.mywork.entity.AliCredentialEntity;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.BlackRespBean;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.FactoryOfIntermediaryWrapper;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.FeeHistoryListResp;
import com.brideza.mydagong.mywork.entity.FeeSetResp;
import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryOfFactoryWrapper;
import com.brideza.mydagong.mywork.entity.LoginResponseEntity;
import com.brideza.mydagong.mywork.entity.LogoutRespBean;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.ServerTimestampEntity;
import com.brideza.mydagong.mywork.entity.ServiceH5;
import com.brideza.mydagong.mywork.entity.SubsidyRemindBean;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.UgcHistoryResp;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.VersionInfoEntity;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.request.ReqFeePic;
import com.brideza.mydagong.mywork.entity.request.ReqLogin;
import com.brideza.mydagong.mywork.entity.request.ReqPayUnpayFactory;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.CodeRsp;
import com.brideza.mydagong.mywork.entity.result.FactoryListWrapper2;
import com.brideza.mydagong.mywork.entity.result.FeedBackListRsp;
import com.brideza.mydagong.mywork.entity.result.GetPersonInfoResp2;
import com.brideza.mydagong.mywork.entity.result.IsNewAttRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.result.ResultListDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultTestVCode;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.FactoryListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.IdCardWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.IntermediaryListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.SearchResultWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface WodaApi {

    @POST("Woda_AttentionManager/IsNewAttentionUpdate")
    Observable<ResultDataEntity<IsNewAttRsp>> isNewAttentionUpdate(@Body ReqBody object);

    @POST("Woda_Member/GetPersonalInfo")
    Observable<ResultDataEntity<GetPersonInfoResp2>> getPersonalInfo(@Body ReqBody object);

    /**
     * This call, postLogin and submitFeeAuth are the only ones whose ReqBody has a type argument;
     * the others take a raw ReqBody, so the compiler does not check which payload they carry.
     */
    @POST("Woda_AttentionManager/SetEntMbrNew")
    Observable<ResultEntity> setEntMbrNew(@Body ReqBody<ReqPayUnpayFactory> object);

    @POST("Woda_ComDataManager/LogoutVerifySMS")
    Observable<ResultDataEntity<ResultTestVCode>> logoutVerifySms(@Body ReqBody object);

    /**
     * Returns ResultEntity rather than ResultDataEntity, so no payload type is declared for the
     * reply.
     */
    @POST("Woda_AttentionManager/ModCountDown")
    Observable<ResultEntity> modifyCountDown(@Body ReqBody object);

    @POST("Woda_BlackListManager/GetMemberPhoneIsInBlack")
    Observable<ResultDataEntity<BlackRespBean>> getMemberPhoneIsInBlack(@Body ReqBody object);

    @POST("Woda_BrokerManager/GetUserBrokerMobile")
    Observable<ResultDataEntity<BrokerDisInfo>> getBrokerMobile(@Body ReqBody object);

    /**
     * 中介详情
     */
    @POST("Woda_AttentionManager/DetailSp")
    Observable<ResultDataEntity<IntermediaryDetailEntity>> getIntermediaryDetail(@Body ReqBody object);

    /**
     * The Woda_ path prefix routes this call; the mixed-case WoDa in the method path would not
     * match, because the keyword test is case-sensitive.
     */
    @POST("Woda_AttentionManager/GetWoDaEntList")
    Observable<ResultDataEntity<FactoryListWrapper>> getFactoryList(@Body ReqBody object);

    @POST("Woda_AttentionManager/DetailHiring")
    Observable<ResultDataEntity<FactoryOfIntermediaryWrapper>> getHiringFactoryDetail(@Body ReqBody object);

    /**
     * The only call whose reply is read as a ResultListDataEntity, here of SearchAutoEntity.
     */
    @POST("Woda_AttentionManager/SearchSpAndEntListNew")
    Observable<ResultListDataEntity<SearchAutoEntity>> searchIntermediaryAndFactory(@Body ReqBody object);

    @POST("Woda_UgcManager/GetDgzsUgcHis")
    Observable<ResultDataEntity<UgcHistoryResp>> getUgcHistory(@Body ReqBody object);

    @POST("Woda_ComDataManager/Logout")
    Observable<ResultDataEntity<LogoutRespBean>> logout(@Body ReqBody object);

    /**
     * 获取中介列表
     */
    @POST("Woda_AttentionManager/GetSpList")
    Observable<ResultDataEntity<IntermediaryListWrapper>> getIntermediaryList(@Body ReqBody object);

    /**
     * 获取工厂详情
     */
    @POST("Woda_AttentionManager/GetEntDetailInfo")
    Observable<ResultDataEntity<FactoryDetailEntity>> getFactoryDetail(@Body ReqBody object);

    @POST("Woda_Member/UpdateMbrInfo")
    Observable<ResultDataEntity<IdCardWrapper>> updateMemberInfo(@Body ReqBody object);

    @POST("Woda_AttentionManager/ReceiveMoney")
    Observable<ResultEntity> receiveMoney(@Body ReqBody object);

    /**
     * 获取阿里sts信息
     */
    @POST("api/Aliyun/WD_ALI_GetAliSTS")
    Call<ResultDataEntity<AliCredentialEntity>> getAliCredential(@Body ReqBody body);

    @GET("GlobalConfig/ServTimeStamp")
    Observable<ResultDataEntity<ServerTimestampEntity>> getServerTimestamp();

    @POST("Woda_AppCityManager/SelectCityInfo")
    Observable<ResultDataEntity<CityListWrapper>> selectCityInfo(@Body ReqBody object);

    /**
     * 登录接口
     */
    @POST
    Observable<ResultDataEntity<LoginResponseEntity>> postLogin(@Url String url, @Body ReqBody<ReqLogin> object);

    @POST("Woda_AttentionManager/DeleteCountDown")
    Observable<ResultEntity> deleteCountDown(@Body ReqBody object);

    @POST
    Observable<ResultDataEntity<CodeRsp>> postCodeRequest(@Url String url, @Body ReqBody object);

    @POST("Woda_AttentionManager/GetEntVideo2Pic")
    Observable<ResultDataEntity<EntVideoImageRespBean>> getEntVideoToPic(@Body ReqBody object);

    @POST
    Observable<ResultDataEntity<BindingBankCardsList>> getBankCards(@Url String url, @Body ReqBody object);

    @POST("Woda_AttentionManager/AttentionStoreList")
    Observable<ResultDataEntity<IntermediaryListWrapper>> getAttentionStoreList(@Body ReqBody object);

    @POST
    Observable<ResultDataEntity<EmptyRes>> postEmptyRes(@Url String url, @Body ReqBody object);

    @POST("Woda_FacebookManager/InsertFacebookSingleList")
    Observable<ResultEntity> insertFacebookSingleList(@Body ReqBody object);

    @POST
    Observable<ResultDataEntity<SubsidyRemindBean>> getSubsidyRemind(@Url String url, @Body ReqBody object);

    @POST("Woda_AttentionManager/GetKeyWordsListNew")
    Observable<ResultDataEntity<SearchResultWrapper>> getKeywordsNew(@Body ReqBody object);

    /**
     * Recommend in the URL sends it to the service host the same way.
     */
    @POST
    Observable<ResultDataEntity<RecommendListBean>> getRecommendList(@Url String url, @Body ReqBody object);

    @POST("Woda_EnrollManager/GetEnrollCodeByMbrId")
    Observable<ResultDataEntity<EnrollResEntity>> getEnrollCode(@Body ReqBody object);

    @POST
    Observable<ResultDataEntity<EmptyRes>> submitEmptyRes(@Url String url, @Body ReqBody object);

    @POST("Woda_AttentionManager/FollowSp")
    Observable<ResultEntity> followIntermediary(@Body ReqBody object);

    @POST
    Observable<ResultDataEntity> postDataRequest(@Url String url, @Body ReqBody object);

    @POST("Woda_AttentionManager/SetCountDown")
    Observable<ResultDataEntity<FeeSetResp>> setCountDown(@Body ReqBody object);

    @POST("Woda_AttentionManager/GetCountDown")
    Observable<ResultDataEntity<FeeAlertEntity>> getCountDown(@Body ReqBody object);

    @POST("Woda_AttentionManager/RetFeeAuth")
    Observable<ResultEntity> submitFeeAuth(@Body ReqBody<ReqFeePic> object);

    @POST("Woda_AttentionManager/NowApply")
    Observable<ResultEntity> applyNow(@Body ReqBody object);

    /**
     * 获取阿里云节点
     */
    @POST("api/Aliyun/WD_ALI_GetEndPoint")
    Call<ResultDataEntity<String>> getAliEndpoint(@Body ReqBody object);

    @POST("Woda_FacebookManager/GetMemberFeedback")
    Observable<ResultDataEntity<FeedBackListRsp>> getMemberFeedback(@Body ReqBody object);

    @POST("JFF_Comm/GetVersionCheck")
    Observable<ResultDataEntity<VersionInfoEntity>> getVersionCheck(@Body ReqBody object);

    @POST("DGZS_Follow/PutSearchResult")
    Observable<ResultEntity> putSearchResult(@Body ReqBody object);

    /**
     * 热门中介
     */
    @POST("Woda_AttentionManager/PopularSp")
    Observable<ResultDataEntity<IntermediaryOfFactoryWrapper>> getPopularIntermediaries(@Body ReqBody object);

    @POST("Woda_ComDataManager/LogoutSendSMS")
    Observable<ResultDataEntity<CodeRsp>> logoutSendSms(@Body ReqBody object);

    @POST("Woda_AttentionManager/SearchingPageNew")
    Observable<ResultDataEntity<HotSearchEntity>> getHotSearchPage(@Body ReqBody object);

    @POST("Woda_AttentionManager/ServiceIndustry")
    Observable<ResultDataEntity<ServiceH5>> getServiceIndustry(@Body ReqBody object);

    @POST("Woda_AttentionManager/GetRetFeeHis")
    Observable<ResultDataEntity<FeeHistoryListResp>> getRetFeeHistory(@Body ReqBody object);

    @POST("Woda_AttentionManager/GetTodayEntApplyInfo")
    Observable<ResultDataEntity<TodayZPRespBean>> getTodayApplyInfo(@Body ReqBody object);

    /**
     * 根据身份证获取uid
     */
    @POST("Woda_AttentionManager/GetUUidByIDCardNum")
    Observable<ResultDataEntity<UidCheckouRes>> getUidByIdCard(@Body ReqBody object);

    @POST("Woda_AttentionManager/AttentionEntListNew")
    Observable<ResultDataEntity<FactoryListWrapper2>> getAttentionEntList(@Body ReqBody object);

    @POST("Woda_UgcManager/CommitDgzsUgc")
    Observable<ResultDataEntity> commitUgc(@Body ReqBody object);

    @POST("DGZS_Revo_Gene/DetailYellowPic")
    Observable<ResultDataEntity<YellowPicsEntity>> getYellowPics(@Body ReqBody object);
}
