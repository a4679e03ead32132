/*
 * Supplies the pieces that the data classes build requests from: a request config, base parameters
 * that carry the stored session key, extraction of the response's result field, and deliver's
 * null-to-error hand-off. The constructor creates a UserCache on the given Context, and
 * getHttpParams reads it again on every call.
 */
package com.brideza.mydagong.mywork.data.impl;

import android.content.Context;

import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.client.RequestConfig;
import com.brideza.mydagong.mywork.data.cache.UserCache;

import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDataImpl {
    public BaseDataImpl(Context context) {
        this.mContext = context;
        userCache = new UserCache(mContext);
    }

    protected String errorStr = "请求失败";
    protected final int pageSize = 10;
    protected Context mContext;
    protected UserCache userCache;


    protected RequestConfig getRequestConfig() {
        RequestConfig config = new RequestConfig();
        config.mShouldCache = false;
        config.mUseServerControl = false;
        // POST
        config.mMethod = 1;
        // 15 * 1000 gives 15000.
        config.mTimeout = 15 * 1000;
        return config;
    }

    protected HttpParams getHttpParams() {
        HttpParams httpParams = new HttpParams();
        String sessionKey = userCache.getSessionKey();
        // session_key is added only when the cache holds a non-empty key.
        if (!StringUtils.isEmpty(sessionKey)) {
            httpParams.put("session_key", sessionKey);
        }
        return httpParams;
    }

    /**
     * Returns the "result" member of the top-level JSON object as a string. If t is not a JSON
     * object or has no such member, the JSONException is printed and null is returned, and callers
     * pass that null straight to JsonUtil.fromJson.
     */
    protected String getJsonResult(String t) {
        String jsonResult = null;
        try {
            jsonResult = new JSONObject(t).getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonResult;
    }

    /**
     * Passes a non-null parse result to requestSuccess, and reports null through requestError
     * with errorStr.
     */
    protected <T> void deliver(T result, RequestCallback<T> callback) {
        if (result != null) {
            callback.requestSuccess(result);
        } else {
            callback.requestError(errorStr);
        }
    }

}
