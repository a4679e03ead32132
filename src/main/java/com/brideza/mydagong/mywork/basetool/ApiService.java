/*
 * Declares the version C endpoints for Retrofit. Each is a POST to a path relative to the base URL
 * and answers an RxJava Observable of an ApiResponse. All but the file upload send an ApiRequest
 * envelope as the body, and extra arguments go as query parameters beside it. Nothing is sent
 * until the Observable is subscribed, for example by ApiCall.run. ApiCall.run passes on Data when
 * Code is 0, the server's code otherwise, and -1 for a transport failure.
 */
package com.brideza.mydagong.mywork.basetool;

import com.brideza.mydagong.mywork.bean.AccountListBean;
import com.brideza.mydagong.mywork.bean.BindBankCardReqBean;
import com.brideza.mydagong.mywork.bean.BindingBankCardsList;
import com.brideza.mydagong.mywork.bean.CareerInfoListResBean;
import com.brideza.mydagong.mywork.bean.CertCodeReqBean;
import com.brideza.mydagong.mywork.bean.IDCardCheckTwoReqBean;
import com.brideza.mydagong.mywork.bean.LoginRegReqBean;
import com.brideza.mydagong.mywork.bean.UserLogin;
import com.brideza.mydagong.mywork.bean.FeedBackErrorReqBean;
import com.brideza.mydagong.mywork.bean.UgcFeedBackReqBean;
import com.brideza.mydagong.mywork.bean.CareerInfoResBean;
import com.brideza.mydagong.mywork.bean.CheckBankReqBean;
import com.brideza.mydagong.mywork.bean.DeFaultCardReqBean;
import com.brideza.mydagong.mywork.bean.ErrorUgcReqBean;
import com.brideza.mydagong.mywork.bean.FollowRecruitReqBean;
import com.brideza.mydagong.mywork.bean.FollowedRecruitListResBean;
import com.brideza.mydagong.mywork.bean.GetRecruitDetailBean;
import com.brideza.mydagong.mywork.bean.RecruitNewResBean;
import com.brideza.mydagong.mywork.bean.ModifyLeaveBean;
import com.brideza.mydagong.mywork.bean.OpFeedBackReqBean;
import com.brideza.mydagong.mywork.bean.OpDataReqBean;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.bean.RecruitListReqBean;
import com.brideza.mydagong.mywork.bean.BrokerChangeList;
import com.brideza.mydagong.mywork.bean.BrokerChangeStatusInfo;
import com.brideza.mydagong.mywork.bean.BrokerInfoResBean;
import com.brideza.mydagong.mywork.bean.EnrollListBean;
import com.brideza.mydagong.mywork.bean.FreeReqEnrollBean;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.bean.ImportRecommendBean;
import com.brideza.mydagong.mywork.bean.AddRecommendBean;
import com.brideza.mydagong.mywork.bean.MoneyResBean;
import com.brideza.mydagong.mywork.bean.PutCheckinRecordBean;
import com.brideza.mydagong.mywork.bean.PutWorkReqCardBean;
import com.brideza.mydagong.mywork.bean.RankingListBean;
import com.brideza.mydagong.mywork.bean.RecommendListBean;
import com.brideza.mydagong.mywork.bean.RecommendedRankingReqBean;
import com.brideza.mydagong.mywork.bean.ReceiveSubsidyBean;
import com.brideza.mydagong.mywork.bean.ReqBrokerInfoBean;
import com.brideza.mydagong.mywork.bean.ReqBrokerPraiseBean;
import com.brideza.mydagong.mywork.bean.SearchRecomBean;
import com.brideza.mydagong.mywork.bean.SetInterviewReqBean;
import com.brideza.mydagong.mywork.bean.SubsidyList;
import com.brideza.mydagong.mywork.bean.UserOrderIDReqBean;
import com.brideza.mydagong.mywork.bean.WithdrawStatusDataBean;
import com.brideza.mydagong.mywork.bean.QaListBean;
import com.brideza.mydagong.mywork.bean.QaListEidReqBean;
import com.brideza.mydagong.mywork.bean.QueryRecruitReq;
import com.brideza.mydagong.mywork.bean.RecruitListSearchResBean;
import com.brideza.mydagong.mywork.bean.ReportSearchReq;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.SerTimStampResBean;
import com.brideza.mydagong.mywork.bean.UnFollowRecruitReqBean;
import com.brideza.mydagong.mywork.bean.UpdateReqBean;
import com.brideza.mydagong.mywork.bean.UpdateResBean;
import com.brideza.mydagong.mywork.bean.UploadThirdPartyBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.bean.AskQuestionReqBean;
import com.brideza.mydagong.mywork.bean.AskResponseBean;
import com.brideza.mydagong.mywork.bean.DelFeedReqBean;
import com.brideza.mydagong.mywork.bean.QryFeedReqBean;
import com.brideza.mydagong.mywork.bean.QryFeedResBean;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server API of version C. Each method is one endpoint, named by the last segment of its
 * path.
 */
public interface ApiService {

    /**
     * The first of many calls taking ReqBean. The envelope adds the stored Token and Uid to every
     * request.
     */
    @POST("Woda_C/C_ServerTime")
    Observable<ApiResponse<SerTimStampResBean>> getServerTime(@Body ApiRequest<ReqBean> request);

    /**
     * Sends UpdateReqBean and answers UpdateResBean. As with every call, a non-zero Code reaches
     * ApiCall's failure callback with the server's message.
     */
    @POST("Woda_C/C_VersionCheck")
    Observable<ApiResponse<UpdateResBean>> checkVersion(@Body ApiRequest<UpdateReqBean> request);

    /**
     * Answers RecruitListNewResBean, a different type from the keyword search's
     * RecruitListSearchResBean.
     */
    @POST("Woda_C/C_RecruitList")
    Observable<ApiResponse<RecruitListNewResBean>> getRecruitList(@Body ApiRequest<RecruitListReqBean> request);

    // ---- the job detail: a recruit, follow, corrections ----

    @POST("Woda_C/C_RecruitDetail")
    Observable<ApiResponse<RecruitNewResBean>> getRecruitDetail(@Body ApiRequest<GetRecruitDetailBean> request);

    /**
     * Data is typed Object, so Gson leaves it untyped. Only Code and Message carry typed
     * information here and in the other Object calls.
     */
    @POST("Woda_C/C_FollowRecruit")
    Observable<ApiResponse<Object>> followRecruit(@Body ApiRequest<FollowRecruitReqBean> request);

    /** The recruits whose name holds the keyword, in the areas chosen (PayType 2: weekly only; SubsidySift 1: highest subsidy first). */
    @POST("Woda_C/C_SearchRecruit")
    Observable<ApiResponse<RecruitListSearchResBean>> searchRecruits(@Body ApiRequest<QueryRecruitReq> request);

    /** A search made on the search screen, and whether it found anything. */
    @POST("Woda_C/C_ReportSearch")
    Observable<ApiResponse<Object>> reportSearch(@Body ApiRequest<ReportSearchReq> request);

    /** A correction of a recruit's text or pictures. */
    @POST("Woda_C/C_ErrorUgc")
    Observable<ApiResponse<Object>> submitErrorUgc(@Body ApiRequest<ErrorUgcReqBean> request);

    /** The phone of the signed-in user's broker (or the service line). */
    @POST("Woda_C/C_BrokerPhone")
    Observable<ApiResponse<String>> getBrokerPhone(@Body ApiRequest<ReqBean> request);

    /**
     * Answers UserInfoResBean, the same type that updateUserInfo sends as its request bean.
     */
    @POST("Woda_C/C_UserInfo")
    Observable<ApiResponse<UserInfoResBean>> getUserInfo(@Body ApiRequest<ReqBean> request);

    /** Name, Gender or AvataPath: the fields set are changed. */
    @POST("Woda_C/C_UpdateUserInfo")
    Observable<ApiResponse<Object>> updateUserInfo(@Body ApiRequest<UserInfoResBean> request);

    /** Stores the file (the body) and answers its path on the file host. */
    @POST("Woda_C/C_UploadFile")
    Observable<ApiResponse<String>> uploadFile(@Query("name") String name, @Body RequestBody file);

    /**
     * Answers AskResponseBean. getQuestionList below takes a QaListEidReqBean and answers
     * QaListBean.
     */
    @POST("Woda_C/C_AskQuestion")
    Observable<ApiResponse<AskResponseBean>> askQuestion(@Body ApiRequest<AskQuestionReqBean> request);

    @POST("Woda_C/C_QuestionList")
    Observable<ApiResponse<QaListBean>> getQuestionList(@Body ApiRequest<QaListEidReqBean> request);

    /**
     * Takes only a ReqBean envelope and answers AccountListBean.
     */
    @POST("Woda_C/C_AccountDetails")
    Observable<ApiResponse<AccountListBean>> getAccountDetails(@Body ApiRequest<ReqBean> request);

    /**
     * Lists the bound cards. A new card goes through checkBankCard and then bindBankCard, or
     * through reviewBankCard when the check fails.
     */
    @POST("Woda_C/C_BankCards")
    Observable<ApiResponse<BindingBankCardsList>> getBankCards(@Body ApiRequest<ReqBean> request);

    /** Checks a card number; answers the id the card gets, for binding. */
    @POST("Woda_C/C_CheckBankCard")
    Observable<ApiResponse<String>> checkBankCard(@Body ApiRequest<CheckBankReqBean> request);

    /**
     * cardId is the value that checkBankCard answered, sent as a query parameter beside the card
     * bean. Retrofit leaves a null cardId out of the URL.
     */
    @POST("Woda_C/C_BindBankCard")
    Observable<ApiResponse<Object>> bindBankCard(@Query("cardId") String cardId, @Body ApiRequest<BindBankCardReqBean> request);

    @POST("Woda_C/C_UnbindBankCard")
    Observable<ApiResponse<Object>> unbindBankCard(@Body ApiRequest<DeFaultCardReqBean> request);

    /**
     * Answers CareerInfoListResBean. addCareer below sends a single CareerInfoResBean.
     */
    @POST("Woda_C/C_CareerList")
    Observable<ApiResponse<CareerInfoListResBean>> getCareerList(@Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_AddCareer")
    Observable<ApiResponse<Object>> addCareer(@Body ApiRequest<CareerInfoResBean> request);

    @POST("Woda_C/C_ModifyLeaveDate")
    Observable<ApiResponse<Object>> modifyLeaveDate(@Body ApiRequest<ModifyLeaveBean> request);

    /**
     * Sends UploadThirdPartyBean and answers untyped Data.
     */
    @POST("Woda_C/C_UploadBadge")
    Observable<ApiResponse<Object>> uploadBadge(@Body ApiRequest<UploadThirdPartyBean> request);

    @POST("Woda_C/C_FollowedRecruits")
    Observable<ApiResponse<FollowedRecruitListResBean>> getFollowedRecruits(@Body ApiRequest<ReqBean> request);

    /**
     * The counterpart of followRecruit, with its own UnFollowRecruitReqBean.
     */
    @POST("Woda_C/C_UnfollowRecruit")
    Observable<ApiResponse<Object>> unfollowRecruit(@Body ApiRequest<UnFollowRecruitReqBean> request);

    /**
     * Text-only feedback. submitFeedback below is the variant that carries attachment paths.
     */
    @POST("Woda_C/C_Feedback")
    Observable<ApiResponse<Object>> sendFeedback(@Body ApiRequest<OpFeedBackReqBean> request);

    // ---- the security check after login ----

    /** Sends an SMS code to the phone; answers the code (the replacement server has no SMS gateway). */
    @POST("Woda_C/C_CertCode")
    Observable<ApiResponse<String>> getCertCode(@Body ApiRequest<CertCodeReqBean> request);

    /**
     * The envelope reads Token and Uid from SpUtils when the request is built. A login request
     * built before sign-in therefore carries whatever SpUtils holds, or its defaults.
     */
    @POST("Woda_C/C_Login")
    Observable<ApiResponse<UserLogin>> login(@Body ApiRequest<LoginRegReqBean> request);

    /** Checks the last four digits of the ID number of the user just logged in. */
    @POST("Woda_C/C_CheckIDNum")
    Observable<ApiResponse<Object>> checkIdNum(@Body ApiRequest<IDCardCheckTwoReqBean> request);

    /** The user's correction records, IRecordSize from IRecordIndex on. */
    @POST("Woda_C/C_ErrorCorrRecords")
    Observable<ApiResponse<UgcFeedBackReqBean>> getErrorCorrRecords(@Body ApiRequest<FeedBackErrorReqBean> request);

    /** A card whose number failed the check, sent for review with its photo. */
    @POST("Woda_C/C_ReviewBankCard")
    Observable<ApiResponse<Object>> reviewBankCard(@Body ApiRequest<BindBankCardReqBean> request);

    /**
     * The phone number travels as a query parameter, not in the body, beside a ReqBean envelope.
     */
    @POST("Woda_C/C_ReInputPhone")
    Observable<ApiResponse<Object>> submitReInput(@Query("mobile") String mobile, @Body ApiRequest<ReqBean> request);

    // ---- the money tab ----

    @POST("Woda_C/C_Money")
    Observable<ApiResponse<MoneyResBean>> getMoney(@Body ApiRequest<ReqBean> request);

    /**
     * Takes ReqBrokerInfoBean rather than ReqBean, unlike the other broker calls.
     */
    @POST("Woda_C/C_BrokerInfo")
    Observable<ApiResponse<BrokerInfoResBean>> getBrokerInfo(@Body ApiRequest<ReqBrokerInfoBean> request);

    /**
     * Data is a JSON array read as List<EnrollListBean>. getData is null when the answer has no
     * Data field.
     */
    @POST("Woda_C/C_EnrollList")
    Observable<ApiResponse<List<EnrollListBean>>> getEnrollList(@Body ApiRequest<ReqBean> request);

    /**
     * The same list form as getEnrollList, with SubsidyList items.
     */
    @POST("Woda_C/C_SubsidyList")
    Observable<ApiResponse<List<SubsidyList>>> getSubsidyList(@Body ApiRequest<ReqBean> request);

    /** Signs up for a job. */
    @POST("Woda_C/C_EnrollApply")
    Observable<ApiResponse<Object>> applyEnroll(@Body ApiRequest<FreeReqEnrollBean> request);

    /** An action on a sign-up; answers the code of the order to submit. */
    @POST("Woda_C/C_OrderAction")
    Observable<ApiResponse<String>> orderAction(@Body ApiRequest<SetInterviewReqBean> request);

    /**
     * code is the string that orderAction answered. It is sent as a query parameter with a ReqBean
     * envelope, and a null code is left out of the URL.
     */
    @POST("Woda_C/C_SubmitOrder")
    Observable<ApiResponse<Object>> submitOrder(@Query("code") String code, @Body ApiRequest<ReqBean> request);

    /** The phone of the labour office of a sign-up. */
    @POST("Woda_C/C_LaborPhone")
    Observable<ApiResponse<String>> getLaborPhone(@Body ApiRequest<UserOrderIDReqBean> request);

    /**
     * Uses SetInterviewReqBean like orderAction, but answers untyped Data.
     */
    @POST("Woda_C/C_ConfirmInterview")
    Observable<ApiResponse<Object>> confirmInterview(@Body ApiRequest<SetInterviewReqBean> request);

    /**
     * Takes UserOrderIDReqBean, the same bean that getLaborPhone and applyRecommendSubsidy take.
     */
    @POST("Woda_C/C_GiveUpEnroll")
    Observable<ApiResponse<Object>> giveUpEnroll(@Body ApiRequest<UserOrderIDReqBean> request);

    /**
     * Each of these upload calls sends its own bean and answers untyped Data.
     */
    @POST("Woda_C/C_PutWorkCard")
    Observable<ApiResponse<Object>> putWorkCard(@Body ApiRequest<PutWorkReqCardBean> request);

    @POST("Woda_C/C_PutCheckinRecord")
    Observable<ApiResponse<Object>> putCheckinRecord(@Body ApiRequest<PutCheckinRecordBean> request);

    @POST("Woda_C/C_ReceiveSubsidy")
    Observable<ApiResponse<Object>> receiveSubsidy(@Body ApiRequest<ReceiveSubsidyBean> request);

    /** CanWithDraw 0 when the user may withdraw now, 1 without a bank card, else why not. */
    @POST("Woda_C/C_WithdrawStatus")
    Observable<ApiResponse<WithdrawStatusDataBean>> getWithdrawStatus(@Body ApiRequest<ReqBean> request);

    /**
     * Both values are ints sent as query parameters. The Java parameter cents goes out as amount,
     * so 1250 is sent as amount=1250, and the account id goes as bankAccountId.
     */
    @POST("Woda_C/C_Withdraw")
    Observable<ApiResponse<Object>> withdraw(@Query("amount") int cents, @Query("bankAccountId") int bankAccountId,
                                             @Body ApiRequest<ReqBean> request);

    // ---- broker, recommendations, stores ----

    @POST("Woda_C/C_BrokerChangeList")
    Observable<ApiResponse<BrokerChangeList>> getBrokerChangeList(@Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_BrokerChangeStatus")
    Observable<ApiResponse<BrokerChangeStatusInfo>> getBrokerChangeStatus(@Body ApiRequest<ReqBean> request);

    /**
     * reason is a query parameter, and Retrofit leaves a null reason out of the URL.
     */
    @POST("Woda_C/C_ChangeBroker")
    Observable<ApiResponse<Object>> changeBroker(@Query("reason") String reason, @Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_BrokerPraise")
    Observable<ApiResponse<Object>> praiseBroker(@Body ApiRequest<ReqBrokerPraiseBean> request);

    @POST("Woda_C/C_RecommendRanking")
    Observable<ApiResponse<RankingListBean>> getRecommendRanking(@Body ApiRequest<RecommendedRankingReqBean> request);

    /**
     * type is an int and status a String, both query parameters beside the SearchRecomBean body. A
     * null status is left out of the URL, while the int type is always sent.
     */
    @POST("Woda_C/C_RecommendList")
    Observable<ApiResponse<RecommendListBean>> getRecommendList(@Query("type") int searchType,
                                                                @Query("status") String statusFilter,
                                                                @Body ApiRequest<SearchRecomBean> request);

    @POST("Woda_C/C_ApplyRecommendSubsidy")
    Observable<ApiResponse<Object>> applyRecommendSubsidy(@Body ApiRequest<UserOrderIDReqBean> request);

    /**
     * Answers ImportRecommendBean rather than Object, so Data is typed.
     */
    @POST("Woda_C/C_AddRecommend")
    Observable<ApiResponse<ImportRecommendBean>> addRecommend(@Body ApiRequest<AddRecommendBean> request);

    /**
     * Answers HubAreaResBean for a plain ReqBean envelope.
     */
    @POST("Woda_C/C_OfflineStores")
    Observable<ApiResponse<HubAreaResBean>> getOfflineStores(@Body ApiRequest<ReqBean> request);

    // ---- feedback history ----

    @POST("Woda_C/C_FeedbackList")
    Observable<ApiResponse<QryFeedResBean>> getFeedbackList(@Body ApiRequest<QryFeedReqBean> request);

    /**
     * Pairs with getFeedbackList in the feedback history group and answers untyped Data.
     */
    @POST("Woda_C/C_DeleteFeedback")
    Observable<ApiResponse<Object>> deleteFeedback(@Body ApiRequest<DelFeedReqBean> request);

    // ---- feedback with attachments, business cooperation ----

    /** Feedback with its pictures, voice notes and video (their paths on the file host). */
    @POST("Woda_C/C_SubmitFeedback")
    Observable<ApiResponse<Object>> submitFeedback(@Body ApiRequest<OpDataReqBean> request);

    /** A business cooperation request: the contact, the role (1 个人创业者, 2 企业, 3 劳务公司), text and attachments. */
    @POST("Woda_C/C_BusinessCooperate")
    Observable<ApiResponse<Object>> businessCooperate(@Query("name") String name, @Query("phone") String phone,
                                                      @Query("role") int role, @Body ApiRequest<OpDataReqBean> request);
}
