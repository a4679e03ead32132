package com.brideza.mydagong.mywork.splash;

import com.brideza.mydagong.mywork.basetool.BasePresenter;

/**
 * The start screen: the server time on start, and for a signed-in user the profile before the
 * launch.
 */
public interface WelcomeContract {

    interface WelcomeView {
        void onWelcomeDone();

        void onLaunchError(int type, String msg);

        void onLaunchFailed(String error);
    }

    interface WelcomePresenter extends BasePresenter {
        void start();

        void loadLaunchData();
    }
}
