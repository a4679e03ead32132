package com.brideza.mydagong.mywork.basetool;

import com.brideza.mydagong.mywork.bean.AccountListBean;
import com.brideza.mydagong.mywork.bean.BindBankCardReqBean;
import com.brideza.mydagong.mywork.bean.BindingBankCardsList;
import com.brideza.mydagong.mywork.bean.CareerInfoListResBean;
import com.brideza.mydagong.mywork.bean.CareerInfoResBean;
import com.brideza.mydagong.mywork.bean.CheckBankReqBean;
import com.brideza.mydagong.mywork.bean.DeFaultCardReqBean;
import com.brideza.mydagong.mywork.bean.FollowedRecruitListResBean;
import com.brideza.mydagong.mywork.bean.ModifyLeaveBean;
import com.brideza.mydagong.mywork.bean.OpFeedBackReqBean;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.SerTimStampResBean;
import com.brideza.mydagong.mywork.bean.UnFollowRecruitReqBean;
import com.brideza.mydagong.mywork.bean.UpdateReqBean;
import com.brideza.mydagong.mywork.bean.UpdateResBean;
import com.brideza.mydagong.mywork.bean.UploadThirdPartyBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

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

    @POST("Woda_C/C_ServerTime")
    Observable<ApiResponse<SerTimStampResBean>> getServerTime(@Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_VersionCheck")
    Observable<ApiResponse<UpdateResBean>> checkVersion(@Body ApiRequest<UpdateReqBean> request);

    @POST("Woda_C/C_UserInfo")
    Observable<ApiResponse<UserInfoResBean>> getUserInfo(@Body ApiRequest<ReqBean> request);

    /** Name, Gender or AvataPath: the fields set are changed. */
    @POST("Woda_C/C_UpdateUserInfo")
    Observable<ApiResponse<Object>> updateUserInfo(@Body ApiRequest<UserInfoResBean> request);

    /** Stores the file (the body) and answers its path on the file host. */
    @POST("Woda_C/C_UploadFile")
    Observable<ApiResponse<String>> uploadFile(@Query("name") String name, @Body RequestBody file);

    @POST("Woda_C/C_AccountDetails")
    Observable<ApiResponse<AccountListBean>> getAccountDetails(@Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_BankCards")
    Observable<ApiResponse<BindingBankCardsList>> getBankCards(@Body ApiRequest<ReqBean> request);

    /** Checks a card number; answers the id the card gets, for binding. */
    @POST("Woda_C/C_CheckBankCard")
    Observable<ApiResponse<String>> checkBankCard(@Body ApiRequest<CheckBankReqBean> request);

    @POST("Woda_C/C_BindBankCard")
    Observable<ApiResponse<Object>> bindBankCard(@Query("cardId") String cardId, @Body ApiRequest<BindBankCardReqBean> request);

    @POST("Woda_C/C_UnbindBankCard")
    Observable<ApiResponse<Object>> unbindBankCard(@Body ApiRequest<DeFaultCardReqBean> request);

    @POST("Woda_C/C_CareerList")
    Observable<ApiResponse<CareerInfoListResBean>> getCareerList(@Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_AddCareer")
    Observable<ApiResponse<Object>> addCareer(@Body ApiRequest<CareerInfoResBean> request);

    @POST("Woda_C/C_ModifyLeaveDate")
    Observable<ApiResponse<Object>> modifyLeaveDate(@Body ApiRequest<ModifyLeaveBean> request);

    @POST("Woda_C/C_UploadBadge")
    Observable<ApiResponse<Object>> uploadBadge(@Body ApiRequest<UploadThirdPartyBean> request);

    @POST("Woda_C/C_FollowedRecruits")
    Observable<ApiResponse<FollowedRecruitListResBean>> getFollowedRecruits(@Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_UnfollowRecruit")
    Observable<ApiResponse<Object>> unfollowRecruit(@Body ApiRequest<UnFollowRecruitReqBean> request);

    @POST("Woda_C/C_Feedback")
    Observable<ApiResponse<Object>> sendFeedback(@Body ApiRequest<OpFeedBackReqBean> request);
}
