package com.brideza.mydagong.mywork.utils;

import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.RecruitTagListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of version C kept across starts (in SpUtils): the device, the last position and city.
 */
public class AppSettings {

    public static void setDeviceInfo(String info) {
        SpUtils.putString("DeviceInfo", info);
    }

    public static String getDeviceInfo() {
        return SpUtils.getString("DeviceInfo", "");
    }

    /** The stored latitude, null when none is stored. */
    public static Double getLatitude() {
        String v = SpUtils.getString("Latitude", "");
        return v.isEmpty() ? null : Double.valueOf(v);
    }

    public static void setLatitude(Double latitude) {
        SpUtils.putString("Latitude", latitude == null ? "" : String.valueOf(latitude));
    }

    public static Double getLongitude() {
        String v = SpUtils.getString("Longitude", "");
        return v.isEmpty() ? null : Double.valueOf(v);
    }

    public static void setLongitude(Double longitude) {
        SpUtils.putString("Longitude", longitude == null ? "" : String.valueOf(longitude));
    }

    public static String getCityName() {
        return SpUtils.getString("CityName", "");
    }

    public static void setCityName(String city) {
        SpUtils.putString("CityName", city);
    }

    public static String getUserName() {
        return SpUtils.getString("UserName", "");
    }

    public static void saveUserName(String name) {
        SpUtils.putString("UserName", name);
    }

    public static boolean isPushEnabled() {
        return SpUtils.getBoolean("PushEnabled", true);
    }

    public static void setPushEnabled(boolean enabled) {
        SpUtils.put("PushEnabled", enabled);
    }

    /** The area code of the last position, null when none. */
    public static String getLocationCode() {
        String code = SpUtils.getString("LocationCode", "");
        return code.isEmpty() ? null : code;
    }

    public static void setLocationCode(String code) {
        SpUtils.putString("LocationCode", code == null ? "" : code);
    }

    /** The bank card chosen on the card list, for its detail page; null when none. */
    public static BankCardResBean getBankCard() {
        String json = SpUtils.getString("BankCard", "");
        return json.isEmpty() ? null : new Gson().fromJson(json, BankCardResBean.class);
    }

    public static void setBankCard(BankCardResBean card) {
        SpUtils.putString("BankCard", card == null ? "" : new Gson().toJson(card));
    }

    public static void setRecruitUrl(String url) {
        SpUtils.putString("RecruitUrl", url);
    }

    /** The name of the job opened from the list. */
    public static void saveRecruitName(String name) {
        SpUtils.putString("RecruitName", name);
    }

    /** The tags of the job opened from the list, for its detail page when it comes without tags. */
    public static void saveRecruitTags(List<RecruitTagListBean> tags) {
        SpUtils.putString("RecruitTags", tags == null ? "" : new Gson().toJson(tags));
    }

    public static List<RecruitTagListBean> getRecruitTags() {
        String json = SpUtils.getString("RecruitTags", "");
        List<RecruitTagListBean> tags = json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<List<RecruitTagListBean>>() {
                }.getType());
        return tags == null ? new ArrayList<>() : tags;
    }
}
