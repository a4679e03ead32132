/*
 * Describes a logged-in user: an ID, a gender code, a creation date, a true name, an Oid and a
 * list of UserInfo entries. LoginUserInfoTopResult holds one instance of it under its UserInfo
 * field.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.UserInfo;

import java.util.List;

public class LoginUserInfoResult {

    private String UserID;
    /**
     * An int, so it reads 0 whenever it was never set.
     */
    private int Gender;
    private String CreateDate;
    private String TrueName;
    private String Oid;
    /**
     * Public as well as reachable through its getter and setter, so callers can read or replace
     * the list either way.
     */
    public List<UserInfo> UserIdentityDetail;

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public List<UserInfo> getUserIdentityDetail() {
        return UserIdentityDetail;
    }

    public void setUserIdentityDetail(List<UserInfo> userIdentityDetail) {
        UserIdentityDetail = userIdentityDetail;
    }

}
