package com.brideza.mydagong.mywork.data.impl;

import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import frame.havery.com.ui.other.RequestCallback;

/**
 * The calls of version D's main-screen tabs (subsidies, recommendations, questions): each posts the
 * given pairs (with the session) to its URL and answers with the "result" object, or its
 * InfoMessage as the error when IsError is not 0.
 */
public class TabDataImpl extends BaseDataImpl {

    public TabDataImpl(Context context) {
        super(context);
    }

    /** pairs: key, value, key, value ...; a File value is sent as a file. */
    public void post(String url, final RequestCallback<JSONObject> callback, Object... pairs) {
        HttpParams params = getHttpParams();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof File) {
                params.put((String) pairs[i], (File) value);
            } else if (value != null) {
                params.put((String) pairs[i], String.valueOf(value));
            }
        }
        new RxVolley.Builder().httpConfig(getRequestConfig()).url(url).params(params).callback(new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject result = new JSONObject(t).getJSONObject("result");
                    if (result.optInt("IsError") == 0) {
                        callback.requestSuccess(result);
                    } else {
                        callback.requestError(result.optString("InfoMessage", errorStr));
                    }
                } catch (JSONException e) {
                    callback.requestError(errorStr);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                callback.requestError(errorStr);
            }
        }).doTask();
    }
}
