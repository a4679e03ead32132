/*
 * Abstract splash presenter bound to a SplashView, declaring the startup calls that SplashActivity
 * makes and SplashPresenterImpl implements.
 */
package com.brideza.mydagong.mywork.function.main;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class SplashPresenter extends LoginPresenter<SplashView> {

    abstract void syncServerTime();

    abstract void loadCityList();

    abstract void searchAuto();

    abstract void checkPermission();

    public abstract void loadServiceH5();

    public abstract void clearCache();

}
