/*
 * Callbacks SplashPresenter uses to report the server-time fetch and the update check to the
 * splash screen, one success and one failure method for each.
 */
package com.brideza.mydagong.mywork.splash;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;
import com.brideza.networklib.pojo.zxzp.res.ServerTimeRes;

public interface SplashView extends MvpView {

    void getTimeStepSuccess(ServerTimeRes bean);

    void getTimeStepFaild(String message);

    void checkUpdateSuccess(CheckUpdateResponse bean);

    void checkUpdateFaild(String message);
}
