package com.brideza.mydagong.mywork.data.session;

import com.brideza.mydagong.mywork.bean.UserInfoResBean;

/**
 * What version C keeps of the signed-in user while it runs.
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private UserInfoResBean userInfo;
    private long userId;
    private long uuid;
    private String phone;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public UserInfoResBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoResBean userInfo) {
        this.userInfo = userInfo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void clear() {
        userInfo = null;
        userId = 0;
        uuid = 0;
        phone = null;
    }
}
