package com.brideza.mydagong.mywork.main;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

/**
 * The main screen's contract: the name the real-name prompt gives is saved and the profile read
 * again.
 */
public interface OnRecruitClickListener {

    interface Presenter extends BasePresenter {
        void onIdCardSelected(String realName);

        /** Drops the calls still running. */
        void detachView();
    }

    interface View {
        void dismissReceiveDialog();

        void showUserInfo(UserInfoResBean userInfo);

        void showError(int code, String msg);
    }
}
