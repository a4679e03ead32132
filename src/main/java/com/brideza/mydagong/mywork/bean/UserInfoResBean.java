/*
 * Holds the profile that Gson reads from the server's JSON, with each field bound to its key
 * through SerializedName. Name, gender and avatar path have setters, so the object can be changed
 * in place. The id, the phone lists and the identity check can only be read.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user's profile as the server returns it.
 */
public class UserInfoResBean {
    @SerializedName("UserID")
    private int userId;
    @SerializedName("Name")
    private String name;
    /**
     * 1 man, 2 woman, anything else unknown.
     */
    @SerializedName("Gender")
    private int gender;
    @SerializedName("AvataPath")
    private String avataPath;
    @SerializedName("Mobile")
    private List<String> mobile;
    @SerializedName("MobileIDs")
    private List<MobileIDBean> mobileIDBeans;
    /**
     * Gson leaves this null when the response has no AuthenInfo key, so callers of getAuthenInfo
     * must check it before reading the audit status.
     */
    @SerializedName("AuthenInfo")
    private AuthenInfoBean authenInfo;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvataPath() {
        return avataPath;
    }

    public void setAvataPath(String avataPath) {
        this.avataPath = avataPath;
    }

    public List<String> getMobile() {
        return mobile;
    }

    public List<MobileIDBean> getMobileIDBeans() {
        return mobileIDBeans;
    }

    public AuthenInfoBean getAuthenInfo() {
        return authenInfo;
    }

    /**
     * Identity check of the user: AuditStatus 1 under review, 3 passed.
     */
    public static class AuthenInfoBean {
        /**
         * Stays 0 when the key is absent, which is neither under review nor passed.
         */
        @SerializedName("AuditStatus")
        private int auditStatus;

        public int getAuditStatus() {
            return auditStatus;
        }
    }
}
