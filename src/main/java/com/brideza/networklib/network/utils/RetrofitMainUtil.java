/*
 * Holds a lazily created singleton, guarded by double-checked locking on a volatile field. Its
 * initRetrofit builds a Retrofit for NetLibUtils.BASE_URL with the project converter factory and
 * the RxJava2 call adapter.
 */
package com.brideza.networklib.network.utils;

import com.cn.zenlenix.convert.BaseConverterFactory;
import com.brideza.networklib.NetLibUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitMainUtil {
    private static OkHttpClient mOkHttpClient;
    private static volatile RetrofitMainUtil mInstance;

    private Retrofit mRetrofit;


    public static RetrofitMainUtil getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitMainUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitMainUtil();
                }
            }
        }
        return mInstance;
    }


    public Retrofit initRetrofit() {

        // Nothing is cached here, unlike RetrofitOtherUtil. Each call builds a fresh client and
        // Retrofit and overwrites both fields, so services created from an earlier call keep using
        // the old client.
        mOkHttpClient = OkHttp3Util.initOKHttp();

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(NetLibUtils.BASE_URL)  //设置远程地址
                .addConverterFactory(BaseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return mRetrofit;
    }
}
