/*
 * Builds signed request envelopes for the app's API and gives subclasses shared helpers for the
 * API handle, context, device, user, location and paging. Each of the three ReqBody builders
 * serializes the payload to a string and stamps it with a server-adjusted timestamp in seconds.
 * Each then fills token, uid, app version and device name, and signs the joined string of a fixed
 * prefix, the timestamp, the payload and a fixed suffix. The builders differ only in where the
 * token and uid come from.
 */
package com.brideza.mydagong.mywork.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.app.base.commonutils.AppUtils;
import com.common.app.base.commonutils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.manager.ApiManager;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.manager.WodaApi;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.SignUtil;
import com.brideza.mydagong.mywork.util.UserSession;

public class BaseDataModel {
    /**
     * Created lazily by whichever builder runs first and then reused by all three. HTML escaping
     * is off, so characters such as < and = stay literal in the payload that gets signed.
     */
    private Gson mGson;

    protected WodaApi getApi() {
        return ApiManager.getInstance().getApi();
    }

    //确保时间戳无误
    protected <T> ReqBody<T> formReqBody(T data) {
        ReqBody<T> req = new ReqBody<>();
        if (mGson == null) {
            mGson = new GsonBuilder().disableHtmlEscaping().create();
        }
        // Strings pass through as they are, so a payload that is already serialized is not quoted
        // twice; null becomes "{}". The same string d is both sent and signed, so the two cannot
        // disagree.
        String d = (data instanceof String) ? (String) data : (data == null ? "{}" : mGson.toJson(data));
        // Device seconds plus the stored delta: a device clock at 1000 s with a delta of 5 gives
        // 1005.
        long timeStamp = System.currentTimeMillis() / 1000l + AppStateHolder.getInstance().getTimeDelta();
        req.setTimeStamp(timeStamp);

        // Logged-out requests carry an empty token and uid 0. A logged-in user whose token is null
        // or empty also sends an empty token.
        if (UserSession.isLoggedIn()) {
            String token = UserSession.getToken();
            req.setToken(TextUtils.isEmpty(token) ? "" : token);
            req.setUid(UserSession.getUserId());
        } else {
            req.setToken("");
            req.setUid(0l);
        }
        req.setAppVer(AppUtils.getVersionName(getContext()));
        req.setDeviceName(DeviceUtils.getDeviceName());
        // The signature covers the timestamp and the exact payload string, so changing either
        // after this line would invalidate it.
        String c = "YOUR_APP_KEY" + timeStamp + d + "YOUR_APP_SECRET";
        req.setSign(SignUtil.generateSign(c));
        req.setData(d);
        req.setRawData(data);
        return req;
    }

    //确保时间戳无误
    protected <T> ReqBody<T> formReqBodyForUpdate(T data) {
        ReqBody<T> req = new ReqBody<>();
        if (mGson == null) {
            mGson = new GsonBuilder().disableHtmlEscaping().create();
        }
        String d = (data instanceof String) ? (String) data : (data == null ? "{}" : mGson.toJson(data));
        long timeStamp = System.currentTimeMillis() / 1000l + AppStateHolder.getInstance().getTimeDelta();
        req.setTimeStamp(timeStamp);
        // Token and uid are blanked here whatever the login state.
        req.setToken("");
        req.setUid(0l);
        req.setAppVer(AppUtils.getVersionName(getContext()));
        req.setDeviceName(DeviceUtils.getDeviceName());
        String c = "YOUR_APP_KEY" + timeStamp + d + "YOUR_APP_SECRET";
        req.setSign(SignUtil.generateSign(c));
        req.setData(d);
        req.setRawData(data);
        return req;
    }


    protected Context getContext() {
        return WodedagongApp.getInstance();
    }

    protected String getDeviceId() {
        return DeviceUtils.getDeviceId(getContext());
    }

    protected UserInfoEntity getUser() {
        return UserSession.getCurrentUser();
    }

    protected int getAppIdentity() {
        return 101;
    }

    protected LocationInfoEntity getLocationInfo() {
        return PersistenceUtil.getLocationInfo();
    }


    protected int calStartIndex(int pageIndex, int pageSize) {
        // pageIndex is 1-based: page 3 with size 20 starts at 40, and page 1 starts at 0.
        return (pageIndex - 1) * pageSize;
    }

    protected <T> ReqBody<T> formWodaReqBody(T data) {
        ReqBody<T> req = new ReqBody<>();
        if (mGson == null) {
            mGson = new GsonBuilder().disableHtmlEscaping().create();
        }
        String d = (data instanceof String) ? (String) data : (data == null ? "{}" : mGson.toJson(data));
        long timeStamp = System.currentTimeMillis() / 1000l + AppStateHolder.getInstance().getTimeDelta();
        req.setTimeStamp(timeStamp);
        Log.i("BaseDataModelImpl", "Kestrel.formWodaReqBody 118: " + UserSession.isLoggedIn());
        // Same steps as formReqBody, except that token and uid are read from PersistenceUtil
        // rather than UserSession; only the login check still uses UserSession.
        if (UserSession.isLoggedIn()) {
            Log.i("BaseDataModelImpl", "Kestrel.formWodaReqBody 120: " + PersistenceUtil.getUid());
            String token = PersistenceUtil.getToken();
            req.setToken(TextUtils.isEmpty(token) ? "" : token);
            req.setUid(PersistenceUtil.getUid());
        } else {
            req.setToken("");
            req.setUid(0l);
        }
        req.setAppVer(AppUtils.getVersionName(getContext()));
        req.setDeviceName(DeviceUtils.getDeviceName());
        String c = "YOUR_APP_KEY" + timeStamp + d + "YOUR_APP_SECRET";
        req.setSign(SignUtil.generateSign(c));
        req.setData(d);
        req.setRawData(data);
        return req;
    }
}
