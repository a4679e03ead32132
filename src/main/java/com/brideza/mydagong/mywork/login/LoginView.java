/*
 * Callbacks LoginPresenter invokes: showFaild carries any error text, and the other three each
 * receive one successful result.
 */
package com.brideza.mydagong.mywork.login;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.GetCaptchaRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;

public interface LoginView extends MvpView {

    void showFaild(String msg);

    void getCheckCodeSuccess(GetCaptchaRes resBean);

    void loginSuccess(UserRes userIdBean);

    void getPersonInfoSuccess(PersonalInfoRes data);
}
