/*
 * Request for updating a user's profile: two long user IDs, an int gender, an avatar URL and a
 * real name. The name is sent under a JSON key that differs from its Java field.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * 更新用户信息
 */

public class ReqUserInfoUpdate {
    private long UserID;
    private long JffUserID;
    private int Gender;
    private String AvatarURL;
    /**
     * Gson maps this field to the key "Name", so code and JSON use different names. getRealName
     * and setRealName work on the field, while the wire key stays "Name".
     */
    @SerializedName("Name")
    private String realName;

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public long getJffUserID() {
        return JffUserID;
    }

    public void setJffUserID(long jffUserID) {
        JffUserID = jffUserID;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getAvatarURL() {
        return AvatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        AvatarURL = avatarURL;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
