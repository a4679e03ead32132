/*
 * Declares a second set of Retrofit endpoints. Besides copies of the three UrlUtil-based login and
 * banner calls, it adds a form-encoded token refresh that returns RefreshTokenResponse without the
 * BaseHttpEntry wrapper. It also adds a verification-code GET that returns the raw ResponseBody,
 * which the caller must close after reading.
 */
package com.brideza.networklib.network.services;

import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.network.utils.UrlUtil;
import com.brideza.networklib.pojo.Banner;
import com.brideza.networklib.pojo.Login;
import com.brideza.networklib.pojo.base.RefreshTokenResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OtherServices {

    //Test
    @FormUrlEncoded
    @POST(UrlUtil.userLogin)
    Observable<BaseHttpEntry<Login>> loginPwd(@Field("mobile") String number, @Field("passwd") String password);

    @GET(UrlUtil.getBannerList)
    Observable<BaseHttpEntry<List<Banner>>> getBanner();

    @POST(UrlUtil.userLogin)
    Observable<BaseHttpEntry<Login>> userLogin(@Body Map<String, String> params);

    @FormUrlEncoded
    @POST("oauth/token")
    Observable<RefreshTokenResponse> refreshToken(@FieldMap Map<String, String> params);

    @GET("getVerityCode.do")   // 获取验证码
    Observable<ResponseBody> getVerityCode();


    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path segments of the base URL.
     */
    @GET(UrlUtil.TEST)
    Observable<BaseHttpEntry<Login>> test();
}
