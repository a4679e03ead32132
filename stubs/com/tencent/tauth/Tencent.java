// Stand-in for the QQ open SDK's entry object (com.tencent.tauth, not served):
// createInstance(appId, context) creates it, getQQToken() gives the token of the app id that the
// share objects are bound to.
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return appId == null || context == null ? null : new Tencent(appId);
    }

    public QQToken getQQToken() {
        return new QQToken(appId);
    }
}
