/*
 * Posts a refresh request built from the given id to the token refresh endpoint on a new
 * background thread, then reports back through the optional listener. A successful HTTP reply is
 * parsed into a RefreshTokenRes and handed to goLogin or success depending on its code. An HTTP
 * error or any thrown exception is turned into a locally built RefreshTokenRes and passed to
 * faild. Every callback runs on that background thread, so a caller touching UI must switch
 * threads itself.
 */
package com.brideza.networklib.wdals;

import android.util.Log;

import com.cn.zenlenix.utils.GsonUtils;
import com.google.gson.Gson;
import com.brideza.networklib.NetLibUtils;
import com.brideza.networklib.pojo.zxzp.req.RefreshTokenReq;
import com.brideza.networklib.pojo.zxzp.res.RefreshTokenRes;
import com.brideza.networklib.wdals.listener.RefreshTokenCallBackListener;

import com.brideza.networklib.network.utils.OkHttp3Util;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
* @description : 刷新的token网络请求工具类
*/

public class RefreshTokenUtil {
    /**
     * Returns at once, and every branch checks the listener for null before calling it.
     */
    public static void sendPostRequest(String did, RefreshTokenCallBackListener callBackListener) {
        new Thread(() -> {
            try {
                OkHttpClient client = OkHttp3Util.plainClient();

                // 构造Json参数
                RefreshTokenReq data = new RefreshTokenReq(did);
                String jsonData = new Gson().toJson(data);

                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonData);

                Request request = new Request.Builder()
                        .url(NetLibUtils.BASE_URL + "token/refresh")
                        .post(body)
                        .build();

                // execute() blocks until the reply arrives, and running it here keeps that wait
                // off the caller's thread.
                Response response = client.newCall(request).execute();

                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    RefreshTokenRes newResponse = GsonUtils.jsonTobean(responseData, RefreshTokenRes.class);
                    Log.d("POST_RESPONSE", newResponse.toString());
                    if (callBackListener != null) {
                        // Codes 990002 and 990008 in the body go to goLogin instead of success,
                        // even though the HTTP status was a success.
                        if (newResponse.getCode() == 990002 || newResponse.getCode() == 990008) {
                            callBackListener.goLogin();
                        } else {
                            callBackListener.success(newResponse);
                        }
                    }
                } else {
                    Log.e("POST_ERROR", "Request failed with code: " + response.code());
                    response.close();
                    // A non-2xx reply is reported with the HTTP status as its code, so a 401 gives
                    // code 401 and desc "Request failed with code: 401".
                    RefreshTokenRes refreshTokenRes = new RefreshTokenRes();
                    refreshTokenRes.setCode(response.code());
                    refreshTokenRes.setDesc("Request failed with code: " + response.code());
                    if (callBackListener != null) {
                        callBackListener.faild(refreshTokenRes);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Network and parsing failures end here with code -1 and the exception message as
                // desc.
                RefreshTokenRes refreshTokenRes = new RefreshTokenRes();
                refreshTokenRes.setCode(-1);
                refreshTokenRes.setDesc("Request failed with code: " + e.getMessage());
                if (callBackListener != null) {
                    callBackListener.faild(refreshTokenRes);
                }
            }
        }).start();
    }
}
