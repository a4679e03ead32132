/*
 * Requests bank data, city data for a given PID and version information from the server, each as
 * one asynchronous call on BaseDataImpl's shared config. Success handlers extract the result field
 * with getJsonResult, parse it with JsonUtil into OtherResult or VersionResult and pass it through
 * deliver. Failure handlers forward the library's message to requestError. Only the city request
 * includes the stored session key, because only its parameters come from getHttpParams.
 */
package com.brideza.mydagong.mywork.data.impl;

import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.brideza.mydagong.mywork.data.OtherData;
import com.brideza.mydagong.mywork.entity.result.OtherResult;
import com.brideza.mydagong.mywork.entity.result.VersionResult;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.other.JsonUtil;

import frame.havery.com.ui.other.RequestCallback;

public class OtherDataImpl extends BaseDataImpl implements OtherData {
    public OtherDataImpl(Context context) {
        super(context);
    }

    @Override
    public void getBankInfo(final RequestCallback<OtherResult> resultRequestCallback) {
        // No parameters are set, so the bank request carries no session_key.
        new RxVolley.Builder().httpConfig(getRequestConfig()).
                url(Configuration.BANK_INFO).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                OtherResult mOtherResult = JsonUtil.fromJson(getJsonResult(t), OtherResult.class);
                // A null parse result is reported through requestError;
                // the same holds in getCityInfo and checkVersion.
                deliver(mOtherResult, resultRequestCallback);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                resultRequestCallback.requestError(strMsg);
            }
        })
                .doTask();

    }

    @Override
    public void getCityInfo(String pid, final RequestCallback<OtherResult> resultRequestCallback) {
        new RxVolley.Builder().httpConfig(getRequestConfig()).
                params(getCityInfoParam(pid)).url(Configuration.GET_CITY).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                OtherResult mOtherResult = JsonUtil.fromJson(getJsonResult(t), OtherResult.class);
                deliver(mOtherResult, resultRequestCallback);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                resultRequestCallback.requestError(strMsg);
            }
        })
                .doTask();
    }

    @Override
    public void checkVersion(final RequestCallback<VersionResult> versionResultRequestCallback) {
        new RxVolley.Builder().
                httpConfig(getRequestConfig()).
                url(Configuration.CHECK_VERSION).
                params(getCheckVersion()).
                callback(new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        VersionResult versionResult = JsonUtil.fromJson(getJsonResult(t),
                                VersionResult.class);
                        deliver(versionResult, versionResultRequestCallback);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        versionResultRequestCallback.requestError(strMsg);
                    }
                }).doTask();
    }



    /**
     * Adds PID to the base parameters, so the request carries PID and, when one is stored,
     * session_key.
     */
    private HttpParams getCityInfoParam(String pid) {
        HttpParams httpParams = getHttpParams();
        httpParams.put("PID", pid);
        return httpParams;
    }

    /**
     * Always sends VersionType 0 and nothing else, since it starts from a new HttpParams rather
     * than getHttpParams.
     */
    private HttpParams getCheckVersion() {
        HttpParams httpParam = new HttpParams();
        httpParam.put("VersionType", 0);
        return httpParam;
    }

}
