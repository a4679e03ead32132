package com.brideza.mydagong.mywork.function.me;

import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.RecommendListBean;

import app.mvp.PresenterView;

public interface MeView extends PresenterView {

    /** Logout finished: true when the local login data was cleared. */
    void showLoading(boolean success);

    /** Avatar upload failed before the profile was saved. */
    void showLogoutResult(boolean success, int code, String msg);

    void showEnrollResult(boolean success, String msg, int code, EnrollResEntity enrollResult);

    void showRecommendList(boolean success, RecommendListBean data, String msg, int code);

    /** Profile update (avatar or gender) answered. */
    void showVerifyResult(boolean success, String msg, int code);
}
