/*
 * A single instance whose init stores the application context and the login filter in
 * LoginAssistant, where later callers read them.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;

/**
 * Registers the app's login filter once at start (WodedagongApp.onCreate).
 */
public class LoginManger {
    private static final LoginManger instance = new LoginManger();

    public static LoginManger getInstance() {
        return instance;
    }

    public void init(Context context, ILoginFilter filter) {
        // Calling init again replaces both stored values.
        LoginAssistant.getInstance().setApplicationContext(context.getApplicationContext());
        LoginAssistant.getInstance().setILoginFilter(filter);
    }
}
