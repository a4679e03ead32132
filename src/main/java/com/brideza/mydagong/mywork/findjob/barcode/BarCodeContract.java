package com.brideza.mydagong.mywork.findjob.barcode;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

/** The sign-up code page: the code carries the user's id, with the phone it was made for. */
public interface BarCodeContract {

    interface BarCodePresenter extends BasePresenter {
        /** The user's profile, for the code of its id. */
        void requestUserInfo();

        /** The user's phone numbers, for choosing the one the code is for. */
        void requestMobiles();
    }

    interface BarCodeView {
        /** The numbers are loaded; multiMob when there are several to choose from. */
        void onUserInfoLoaded(UserInfoResBean userInfo, boolean multiMob);

        /** The profile request ended: res when it succeeded. */
        void onUserInfoResult(UserInfoResBean userInfo, boolean res);
    }
}
