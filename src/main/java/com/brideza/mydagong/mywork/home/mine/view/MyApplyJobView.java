/*
 * Screen contract that receives either the application list response or a failure message from its
 * presenter.
 */
package com.brideza.mydagong.mywork.home.mine.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.ApplyJobRes;

/**
 * <br>功能描述：我的申请
 */
public interface MyApplyJobView extends MvpView {

    void showFaild(String message);

    void getApplyListSuccess(ApplyJobRes response);
}
