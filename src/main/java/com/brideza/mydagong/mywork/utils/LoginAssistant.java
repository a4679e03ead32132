package com.brideza.mydagong.mywork.utils;

import android.content.Context;

/**
 * Holds the login filter and the application context that LoginManger.init registers, for the
 * code that has to send the user to login (BlackAspect).
 */
public class LoginAssistant {
    private static final LoginAssistant instance = new LoginAssistant();
    private ILoginFilter iLoginFilter;
    private Context applicationContext;

    public static LoginAssistant getInstance() {
        return instance;
    }

    public ILoginFilter getILoginFilter() {
        return iLoginFilter;
    }

    public void setILoginFilter(ILoginFilter iLoginFilter) {
        this.iLoginFilter = iLoginFilter;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
