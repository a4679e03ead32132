/*
 * Adds a single LoginUserInfoResult with the user's details to the inherited DataEntity fields;
 * the getter returns null until it is set.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;

public class LoginUserInfoTopResult extends DataEntity {

    private LoginUserInfoResult UserInfo;

    public LoginUserInfoResult getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(LoginUserInfoResult userInfo) {
        UserInfo = userInfo;
    }

}
