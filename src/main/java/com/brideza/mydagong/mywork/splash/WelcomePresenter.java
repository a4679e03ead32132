/*
 * Each of the two methods sends one request through RxPresenter.call, with one lambda for success
 * and one for errors. start only updates SpUtils, while loadLaunchData reports its outcome to the
 * view.
 */
package com.brideza.mydagong.mywork.splash;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.TimeUtils;

/**
 * Stores the gap to the server's clock (TimeStampDelta) and loads the signed-in user's profile.
 */
public class WelcomePresenter extends RxPresenter<WelcomeContract.WelcomeView> implements WelcomeContract.WelcomePresenter {

    public WelcomePresenter(WelcomeContract.WelcomeView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void start() {
        // The delta is server time minus TimeUtils.now(): a server value of 1000 against a local
        // 990 stores 10. Errors are ignored, so any earlier delta stays.
        call(api.getServerTime(new ApiRequest<>(new ReqBean())),
                time -> SpUtils.put("TimeStampDelta", time.getnServTimeStamp() - TimeUtils.now()),
                (code, message) -> {
                });
    }

    @Override
    public void loadLaunchData() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), info -> {
            RecruitCacheManager.getInstance().setUserInfo(info);
            view.onWelcomeDone();
        }, (code, message) -> {
            // Negative codes end in onLaunchFailed with the message; zero or positive codes go to
            // onLaunchError along with the code.
            if (code < 0) {
                view.onLaunchFailed(message);
            } else {
                view.onLaunchError(code, message);
            }
        });
    }
}
