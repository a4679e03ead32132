/*
 * Keeps user, city, and location entities in two layers: an in-memory copy held by WodedagongApp
 * or AppStateHolder, and a JSON string in PrefsUtil. Each save method writes both layers. Each get
 * method returns the memory copy when present, otherwise parses the stored JSON and puts it back
 * in memory, so later reads skip parsing. Tokens, ids, and boolean flags go to PrefsUtil only.
 * Store clicks are kept as a JSON array of long ids. The preference keys are the stored data's
 * addresses, so renaming one loses values saved under the old key.
 */
package com.brideza.mydagong.mywork.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PersistenceUtil {

    /**
     * 保存用户信息到本地
     *
     * @param userInfoEntity
     */
    public static void saveUserInfo(UserInfoEntity userInfoEntity) {
        // Memory is updated before the null check, so saving null clears both the cached user and
        // the stored string.
        WodedagongApp.getInstance().setUserInfo(userInfoEntity);
        if (userInfoEntity != null) {
            PrefsUtil.putString("user_info", userInfoEntity.toJson());
        } else {
            PrefsUtil.putString("user_info", null);
        }
    }

    /**
     * Reloads from preferences only when no user is cached in memory. An existing memory copy is
     * left as it is, and the result is discarded.
     */
    public static void refreshUserInfo() {
        getUserInfo();
    }

    /**
     * 获取本地用户信息
     *
     * @return data
     */
    public static UserInfoEntity getUserInfo() {
        UserInfoEntity entity = WodedagongApp.getInstance().getUserInfo();
        if (entity == null) {
            String info = PrefsUtil.getString("user_info");
            if (!TextUtils.isEmpty(info)) {
                // The entity is built from its JSON string and cached, so the next getUserInfo
                // returns this same object without parsing again.
                entity = new UserInfoEntity(info);
                WodedagongApp.getInstance().setUserInfo(entity);
            }
        }
        return entity;
    }

    /**
     * 保存省市区等到本地
     *
     * @param user
     */
    public static void saveCurrentCity(CityEntity user) {
        // Same two-layer pattern as the user info, using the "current_city" key.
        WodedagongApp.getInstance().setCityInfo(user);
        if (user != null) {
            PrefsUtil.putString("current_city", user.toJson());
        } else {
            PrefsUtil.putString("current_city", null);
        }
    }

    /**
     * @return data
     */
    public static CityEntity getCurrentCity() {
        CityEntity entity = WodedagongApp.getInstance().getCityInfo();
        if (entity == null) {
            String info = PrefsUtil.getString("current_city");
            if (!TextUtils.isEmpty(info)) {
                entity = new CityEntity(info);
                WodedagongApp.getInstance().setCityInfo(entity);
            }
        }
        return entity;
    }

    /**
     * 保存当前定位信息
     *
     * @param entity
     */
    public static void saveLocationInfo(LocationInfoEntity entity) {
        // A null location is ignored while a city is cached. Clearing the location therefore works
        // only when no city has been chosen. Example: if a city is set, saveLocationInfo(null)
        // returns with both layers unchanged.
        if (entity == null && WodedagongApp.getInstance().getCityInfo() != null) {
            return;
        }
        AppStateHolder.getInstance().setLocation(entity);
        if (entity != null) {
            PrefsUtil.putString("lcoation_info", entity.toJson());
        } else {
            PrefsUtil.putString("lcoation_info", null);
        }
    }

    public static void saveRealLocationInfo(LocationInfoEntity entity) {
        if (entity == null && WodedagongApp.getInstance().getCityInfo() != null) {
            return;
        }
        // Keeps a second location under its own memory slot and key, with the same null rule, so
        // it can differ from the one above.
        AppStateHolder.getInstance().setRealLocation(entity);
        if (entity != null) {
            PrefsUtil.putString("lcoation_info_real", entity.toJson());
        } else {
            PrefsUtil.putString("lcoation_info_real", null);
        }
    }

    /**
     * 获取当前定位信息
     *
     * @return data
     */
    public static LocationInfoEntity getLocationInfo() {
        // Reads the "lcoation_info" key written by saveLocationInfo. Only a non-empty string is
        // parsed.
        LocationInfoEntity entity = AppStateHolder.getInstance().getLocation();
        if (entity == null) {
            String info = PrefsUtil.getString("lcoation_info");
            if (!TextUtils.isEmpty(info)) {
                entity = new LocationInfoEntity(info);
                AppStateHolder.getInstance().setLocation(entity);
            }
        }
        return entity;
    }

    public static LocationInfoEntity getRealLocationInfo() {
        // Reads the separate "lcoation_info_real" key, so the two locations never overwrite each
        // other.
        LocationInfoEntity entity = AppStateHolder.getInstance().getRealLocation();
        if (entity == null) {
            String info = PrefsUtil.getString("lcoation_info_real");
            if (!TextUtils.isEmpty(info)) {
                entity = new LocationInfoEntity(info);
                AppStateHolder.getInstance().setRealLocation(entity);
            }
        }
        return entity;
    }

    public static void saveLocationChanged(boolean changed) {
        PrefsUtil.putBoolean("KEY_LOCATION_CHANGE", changed);
    }

    public static boolean isLocationChanged() {
        // Defaults to true, so before anything is saved the location counts as changed.
        return PrefsUtil.getBoolean("KEY_LOCATION_CHANGE", true);
    }

    public static void saveLocationPermissionChanged(boolean have) {
        PrefsUtil.putBoolean("KEY_LOCATION_PER_CHANGE", have);
    }

    public static boolean isLocationPermissionChanged() {
        // Defaults to false until something saves a value.
        return PrefsUtil.getBoolean("KEY_LOCATION_PER_CHANGE", false);
    }

    public static void saveBrokerInfo(BrokerDisInfo data) {
        // data must be non-null, because toJson is called on it directly.
        PrefsUtil.putString("KEY_BROKER_DIS", data.toJson());
    }


    public static BrokerDisInfo getBrokerInfo() {
        String json = PrefsUtil.getString("KEY_BROKER_DIS");
        Log.i("PersistenceUtil", "Kestrel.getBrokerInfo 141: " + json);
        if (!TextUtils.isEmpty(json)) {
            Gson gson =  new Gson();
            // Parses with Gson, then saves the object back. The stored string is rewritten in
            // BrokerDisInfo.toJson form on every successful read. An empty or missing value
            // returns null.
            BrokerDisInfo brokerDisInfo = gson.fromJson(json, BrokerDisInfo.class);
            saveBrokerInfo(brokerDisInfo);
            return brokerDisInfo;
        }
        return null;
    }

    public static void saveToken(String token) {
        PrefsUtil.putString("WODA_TOKEN", token);
    }

    public static String getToken() {
        return PrefsUtil.getString("WODA_TOKEN");
    }

    public static void saveUid(long uid) {
        PrefsUtil.putLong("WODA_UID", uid);
    }

    public static long getUid() {
        return PrefsUtil.getLong("WODA_UID");
    }

    public static void saveBuid(long wdUserID) {
        PrefsUtil.putLong("WODA_BUID", wdUserID);
    }

    public static long getBuid() {
        return PrefsUtil.getLong("WODA_BUID");
    }

    public static boolean isInstalled() {
        // Once set by markInstalled, this flag has no method in this class that clears it.
        return PrefsUtil.getBoolean("INSTALL_WODA", false);
    }

    public static void markInstalled() {
        PrefsUtil.putBoolean("INSTALL_WODA", true);
    }

    public static boolean isPrivacyAgreed() {
        // Set only by agreePrivacy, and this class never resets it.
        return PrefsUtil.getBoolean("AGREE_PRI", false);
    }

    public static void agreePrivacy() {
        PrefsUtil.putBoolean("AGREE_PRI", true);
    }

    public static boolean isInputShown() {
        // Toggled by showInput and hideInput, with false as the initial state.
        return PrefsUtil.getBoolean("SHOW_INPUT", false);
    }

    public static void showInput() {
        Log.i("PersistenceUtil", "Kestrel.shouInput 202: here");
        PrefsUtil.putBoolean("SHOW_INPUT", true);
    }

    public static void hideInput() {
        PrefsUtil.putBoolean("SHOW_INPUT", false);
    }

    public static boolean isTodayClicked() {
        // TODAY_CLICK is a plain stored flag. Setting and clearing it is left to callers.
        return PrefsUtil.getBoolean("TODAY_CLICK", false);
    }

    public static void markTodayClicked() {
        PrefsUtil.putBoolean("TODAY_CLICK", true);
    }

    public static void clearTodayClicked() {
        PrefsUtil.putBoolean("TODAY_CLICK", false);
    }

    public static void saveTimeFlag(String time){
        // Stored as the caller's raw string. No format is checked.
        PrefsUtil.putString("TIME_FLAG", time);
    }

    public static String getTimeFlag(){
        return PrefsUtil.getString("TIME_FLAG");
    }

    public static boolean isStoreClickedToday(long lcid){
        String val = PrefsUtil.getString("STORE_CLICK");
        Log.i("PersistenceUtil", "Kestrel.todayNotStoreClick 227: " + val);
        // Only a value that looks like a JSON array is parsed. An empty value, written by
        // clearStoreClick, returns false. The TypeToken yields Long elements, so contains on the
        // autoboxed lcid compares numbers. Example: stored "[12,34]" with lcid 34 returns true.
        if (!TextUtils.isEmpty(val) && val.startsWith("[") && val.endsWith("]")) {
            Type type = new TypeToken<List<Long>>(){}.getType();
            List<Long> list = (List<Long>) new Gson().fromJson(val,  type);
            return list.contains(lcid);
        }
        return false;
    }

    public static void saveStoreClick(long lcid){
        String val = PrefsUtil.getString("STORE_CLICK");
        Log.i("PersistenceUtil", "Kestrel.saveStoreClick 239: " + val);
        if (!TextUtils.isEmpty(val) && val.startsWith("[") && val.endsWith("]")) {
            Type type = new TypeToken<List<Long>>(){}.getType();
            List<Long> list = (List<Long>) new Gson().fromJson(val,  type);
            // Appends without checking for an existing entry. Saving 12 twice stores "[12,12]",
            // and isStoreClickedToday still answers true.
            list.add(lcid);
            val = new Gson().toJson(list);
            PrefsUtil.putString("STORE_CLICK", val);
        } else {
            // A missing, empty, or non-array value starts a new one-element list that replaces
            // whatever was stored.
            List<Long> list = new ArrayList<>();
            list.add(lcid);
            val = new Gson().toJson(list);
            PrefsUtil.putString("STORE_CLICK", val);
        }
    }

    public static void clearStoreClick(){
        // Writes an empty string rather than "[]". Both readers treat it as "no clicks".
        PrefsUtil.putString("STORE_CLICK", "");
    }

    public static void saveAreaName(String areaName) {
        // Stores the area name as given and returns it unchanged from getAreaName.
        PrefsUtil.putString("AREA_NAME", areaName);
    }

    public static String getAreaName() {
        return PrefsUtil.getString("AREA_NAME");
    }

}
