package com.brideza.mydagong.mywork.function.me;

import com.brideza.mydagong.mywork.base.LoginPresenter;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.UserSession;

/**
 * Presenter of the me tab and its detail screens. start (inherited) reloads the profile;
 * loadUserInfo loads the enrollment records.
 */
public abstract class MePresenter extends LoginPresenter<MeView> {

    public boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    abstract UserInfoEntity getUserInfo();

    public abstract void logout();

    /** Uploads the avatar at the given local path and saves its address. */
    public abstract void enrollByMobile(String avatarPath);

    /** Saves the gender: 1 male, 2 female. */
    public abstract void setLoginState(int gender);

    public abstract void loadUserInfo();

    public abstract void loadRecommends();
}
