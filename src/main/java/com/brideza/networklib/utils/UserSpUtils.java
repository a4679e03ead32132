/*
 * Persists the logged-in user as one JSON string under USER_INFO, and reads fields back by parsing
 * that string again on every call, with no cache. It also stores the server clock offset and the
 * last request time. Readers log any exception and return a fallback: null, "" or 0. Guest
 * requests in ReqBodyUtils use the same 0 and "" values.
 */
package com.brideza.networklib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;

public class UserSpUtils {
    public static String TAG = UserSpUtils.class.getSimpleName();
    public static Long TIME_STEP_DEFAULT = 0L;
    /**
     * 60 * 60 = 3600.
     */
    public static Long TOKEN_EXTEND_IN_DEFAULT = 60 * 60L;


    /**
     * Copies the profile fields onto the stored user and writes it back. The token is not touched,
     * so the session survives a profile update.
     */
    public static void updateUser(Context context, PersonalInfoRes personalInfo) {
        UserRes user = getUserBean(context);
        user.setId(personalInfo.getId());
        user.setName(personalInfo.getName());
        user.setAvatar(personalInfo.getAvatar());
        user.setSex(personalInfo.getSex());
        user.setPhone(personalInfo.getPhone());
        user.setAddress(personalInfo.getAddress());
        user.setBirth(personalInfo.getBirth());
        user.setLng(personalInfo.getLng());
        user.setLat(personalInfo.getLat());
        user.setSource(personalInfo.getSource());
        user.setProfessionalTypeList(personalInfo.getProfessionalTypeList());
        setUserInfoBean(context, user);
    }


    /**
     * Offset in seconds that ReqBodyUtils adds to local time; 0 until set.
     */
    public static Long getTimeStep(Context context) {
        return SharedPreferencesUtils.getLong(context, SharedPreferenceKeyConst.TIME_STEP, TIME_STEP_DEFAULT);
    }

    /**
     * Takes server time in seconds and stores server minus local, e.g. server 1015 with local 1000
     * stores 15.
     */
    public static void setTimeStep(Context context, Long timeStep) {
        SharedPreferencesUtils.saveLong(context, SharedPreferenceKeyConst.TIME_STEP, timeStep - System.currentTimeMillis() / 1000L);
        KLog.i(TAG, timeStep, System.currentTimeMillis() / 1000L, timeStep - System.currentTimeMillis() / 1000L);
    }

    public static String getUserInfoStr(Context context) {
        return SharedPreferencesUtils.getString(context, SharedPreferenceKeyConst.USER_INFO, "");
    }


    /**
     * If serialization throws, an empty string is saved, which wipes the stored user.
     */
    public static void setUserInfoBean(Context context, UserRes userRes) {
        String userResJson = "";
        try {
            userResJson = new Gson().toJson(userRes);
        } catch (Exception e) {
            KLog.e(TAG, e.getCause(), e.getMessage());
        }
        SharedPreferencesUtils.saveString(context, SharedPreferenceKeyConst.USER_INFO, userResJson);
    }

    public static UserRes getUserBean(Context context) {
        try {
            return GsonUtils.jsonStrToBean(getUserInfoStr(context), UserRes.class);
        } catch (Exception e) {
            KLog.e(TAG, e.getCause(), e.getMessage());
            return null;
        }
    }


    /**
     * Both token and phone must be non-empty; a token alone does not count as logged in.
     */
    public static boolean isLogined(Context context) {
        UserRes userBean = getUserBean(context);
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getToken()) && !TextUtils.isEmpty(userBean.getPhone())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Any exception while reading or parsing yields "".
     */
    public static String getUserToken(Context context) {
        try {
            return GsonUtils.jsonStrToBean(getUserInfoStr(context), UserRes.class).getToken();
        } catch (Exception e) {
            KLog.e(TAG, e.getCause(), e.getMessage());
            return "";
        }
    }

    /**
     * Any exception yields 0, the same uid used for guests.
     */
    public static int getUserId(Context context) {
        try {
            return GsonUtils.jsonStrToBean(getUserInfoStr(context), UserRes.class).getId();
        } catch (Exception e) {
            KLog.e(TAG, e.getCause(), e.getMessage());
            return 0;
        }
    }

    public static void getExtendTime(Context context) {
        SharedPreferencesUtils.getLong(context, SharedPreferenceKeyConst.TOKEN_EXTEND_IN, TOKEN_EXTEND_IN_DEFAULT);
    }

    /**
     * Milliseconds, whereas the time step above is in seconds.
     */
    public static void setLastRequestTimeStamp(Context context) {
        SharedPreferencesUtils.saveLong(context, SharedPreferenceKeyConst.LAST_REQUEST_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * With nothing stored, the default is the current time, so the first read looks like a request
     * made just now.
     */
    public static Long getLastRequestTimeStamp(Context context) {
        return SharedPreferencesUtils.getLong(context, SharedPreferenceKeyConst.LAST_REQUEST_TIMESTAMP, System.currentTimeMillis());
    }


}
