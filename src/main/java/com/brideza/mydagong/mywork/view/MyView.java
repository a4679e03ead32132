/*
 * Fills a personal menu screen with the user's name, mobile and photo URL, the version name, a
 * VersionResult with version details, and the login state.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.result.VersionResult;

import frame.havery.com.ui.other.BaseView;

/**
 * Description : 我的菜单
 */
public interface MyView extends BaseView {
    void setUserName(String name);
    void setUserMobile(String mobile);
    void setUserPhoto(String photoUrl);

    void setVersionName(String versionName);
    void setVersionDetail(VersionResult versionResult);
    void isLogin(boolean isLogin);
}
