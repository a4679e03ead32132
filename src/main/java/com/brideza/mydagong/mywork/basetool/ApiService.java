package com.brideza.mydagong.mywork.basetool;

import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.SerTimStampResBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server API of version C. Each method is one endpoint, named by the last segment of its
 * path.
 */
public interface ApiService {

    @POST("Woda_C/C_ServerTime")
    Observable<ApiResponse<SerTimStampResBean>> getServerTime(@Body ApiRequest<ReqBean> request);

    @POST("Woda_C/C_UserInfo")
    Observable<ApiResponse<UserInfoResBean>> getUserInfo(@Body ApiRequest<ReqBean> request);
}
