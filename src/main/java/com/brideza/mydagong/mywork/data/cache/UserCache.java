/*
 * Stores the current user's session key and profile fields as strings in one preference file,
 * using PreferenceHelper with the Context held by BaseCache. Each field has a save method that
 * writes under a fixed key and a getter that reads that same key, so a getter returns what the
 * matching save last wrote. BaseDataImpl reads the session key from here to tag outgoing requests.
 * clear empties the whole file at once, so every field is dropped together.
 */
package com.brideza.mydagong.mywork.data.cache;

import android.content.Context;

import frame.havery.com.ui.utils.PreferenceHelper;

public class UserCache extends BaseCache {
    /**
     * Name of the single preference file that holds every key below; clear wipes this file, so all
     * stored values go at once.
     */
    private static final String FILE_USER = "file_user";
    /**
     * These key strings are the names the values are stored under on the device, so renaming one
     * makes its getter stop finding values saved under the old name.
     */
    private static final String SESSION_KEY = "session_key";
    private static final String USER_MOBILE = "userMobile";
    private static final String USER_PHOTO = "userPhoto";
    private static final String USER_TRUE_NAME = "user_true_name";
    private static final String USER_APPLY_ENTERPRISE_ID ="user_apply_enterprise_id";
    private static final String USER_ATTENTION_ID = "user_attention_id";
    private static final String USER_ID ="user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_CARD_NUM = "user_card_nums";
    /**
     * The two city keys have no user_ prefix, unlike most keys here, but they are still in
     * FILE_USER and are cleared with the rest.
     */
    private static final String USER_CITY_ID ="city_id";
    private static final String USER_CITY_NAME ="city_name";
    private static final String USER_BANK_ID = "user_bank_id";
    private static final String USER_BANK_NAME ="user_bank_name";
    private static final String USER_PROVINCE_ID ="user_province_id";
    private static final String USER_PROVINCE_NAME ="user_province_name";
    private static final String USER_CARD_PHOTO = "user_card_photo";
    private static final String USER_LOGIN_INFO = "user_login_info";

    public UserCache(Context context) {
        super(context);
    }
    /**
     * This also removes the session key, so afterwards getHttpParams in BaseDataImpl builds
     * requests without session_key.
     */
    public void clear() {
        PreferenceHelper.clean(mContext, FILE_USER);
    }
    /**
     * Writes the value that getHttpParams reads back and sends as session_key on requests built
     * from it.
     */
    public void seveSessionKey(String session_key) {
        PreferenceHelper.write(mContext, FILE_USER, SESSION_KEY, session_key);
    }

    public String getSessionKey() {
        String session_key = PreferenceHelper.readString(mContext, FILE_USER, SESSION_KEY);
        return session_key;
    }

    public void saveUserAttentionId(String attengtionId) {
        PreferenceHelper.write(mContext, FILE_USER, USER_ATTENTION_ID, attengtionId);
    }
    public String getUserAttentionId() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_ATTENTION_ID);
    }


    public void saveUserApplyEnterpriseId(String applyId) {
        PreferenceHelper.write(mContext, FILE_USER, USER_APPLY_ENTERPRISE_ID, applyId);
    }
    public  String getUserApplyEnterpriseId() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_APPLY_ENTERPRISE_ID);
    }


    public void saveUserTrueName(String trueName) {
        PreferenceHelper.write(mContext, FILE_USER, USER_TRUE_NAME, trueName);
    }
    public String getUserTrueName() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_TRUE_NAME);
    }
    public void saveUserPhoto(String photo) {
        PreferenceHelper.write(mContext, FILE_USER, USER_PHOTO, photo);
    }
    public String getUserPhoto() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_PHOTO);
    }
    public void saveUserMobile(String mobile) {
        PreferenceHelper.write(mContext, FILE_USER, USER_MOBILE, mobile);
    }
    public String getUserMobile() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_MOBILE);
    }
    /**
     * saveUserCardPhot and getUserCardPhoto share the USER_CARD_PHOTO key, so they form a pair
     * even though their names differ.
     */
    public void saveUserCardPhot(String cardPhoto) {
        PreferenceHelper.write(mContext, FILE_USER, USER_CARD_PHOTO, cardPhoto);
    }
    public String getUserCardPhoto() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_CARD_PHOTO);
    }
    /**
     * Stored under USER_PROVINCE_ID and read back by getUserProvinceId. The province, bank and
     * city setters leave out the User prefix that their getters carry, but each pair still shares
     * one key.
     */
    public void saveProvinceId(String ProvinceId) {
        PreferenceHelper.write(mContext, FILE_USER, USER_PROVINCE_ID, ProvinceId);
    }
    public String getUserProvinceId() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_PROVINCE_ID);
    }


    public void saveProvinceName(String ProvinceName) {
        PreferenceHelper.write(mContext, FILE_USER, USER_PROVINCE_NAME, ProvinceName);
    }
    public String getUserProvinceName() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_PROVINCE_NAME);
    }
    public void saveBankId(String BankId) {
        PreferenceHelper.write(mContext, FILE_USER, USER_BANK_ID, BankId);
    }
    public  String getUserBankId() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_BANK_ID);
    }
    public void saveBankName(String BankName) {
        PreferenceHelper.write(mContext, FILE_USER, USER_BANK_NAME, BankName);
    }
    public String getUserBankName() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_BANK_NAME);
    }
    public void saveCityId(String CityId) {
        PreferenceHelper.write(mContext, FILE_USER, USER_CITY_ID, CityId);
    }
    public  String getUserCityId() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_CITY_ID);
    }


    public void saveCityName(String CityName) {
        PreferenceHelper.write(mContext, FILE_USER, USER_CITY_NAME, CityName);
    }
    public String getUserCityName() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_CITY_NAME);
    }

    /**
     * Writes under the key "user_card_nums", which getUserCardNum reads back.
     */
    public void saveCardNum(String cardinfo) {
        PreferenceHelper.write(mContext, FILE_USER, USER_CARD_NUM, cardinfo);
    }

    public String getUserCardNum() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_CARD_NUM);
    }

    public void saveUserName(String name) {
        PreferenceHelper.write(mContext, FILE_USER, USER_NAME, name);
    }

    public String getUserName() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_NAME);
    }

    public void saveUserId(String id) {
        PreferenceHelper.write(mContext, FILE_USER, USER_ID, id);
    }

    public String getUserId() {
        return PreferenceHelper.readString(mContext, FILE_USER, USER_ID);
    }

}
