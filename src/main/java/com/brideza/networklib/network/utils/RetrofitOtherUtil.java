/*
 * Provides a second singleton Retrofit that is built on the first initRetrofit call and reused
 * afterwards. Its base URL is the main one with the api/v1/ segment removed, and its OkHttpClient
 * is a separate static field from the one in RetrofitMainUtil.
 */
package com.brideza.networklib.network.utils;

import com.cn.zenlenix.convert.BaseConverterFactory;
import com.brideza.networklib.NetLibUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitOtherUtil {
    private static OkHttpClient mOkHttpClient;
    private static volatile RetrofitOtherUtil mInstance;

    private Retrofit mRetrofit;


    public static RetrofitOtherUtil getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitOtherUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitOtherUtil();
                }
            }
        }
        return mInstance;
    }


    public Retrofit initRetrofit() {
        if (mOkHttpClient == null)
            mOkHttpClient = OkHttp3Util.initOKHttp();

        if (mRetrofit == null)
            mRetrofit = new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .baseUrl(NetLibUtils.BASE_URL.replace("api/v1/", ""))  //设置远程地址
                    .addConverterFactory(BaseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        return mRetrofit;
    }
}
