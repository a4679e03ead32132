/*
 * Abstract main-screen presenter bound to an UpdateView, declaring the version, attendance and
 * broker-info calls that MainPresenterImpl implements.
 */
package com.brideza.mydagong.mywork.function.main;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class MainPresenter extends LoginPresenter<UpdateView> {

    abstract void checkVersion();

    abstract void checkNewAttendance();

    public abstract void fetchBrokerDistribution(double lat, double lng, long userId, String userMobile);
}
