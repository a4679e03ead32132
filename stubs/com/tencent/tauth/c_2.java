// Stand-in for the QQ open SDK's entry object (com.tencent.tauth, not served; obfuscated name):
// a(appId, context) creates it, b() gives the app id that the share objects are bound to.
package com.tencent.tauth;

import android.content.Context;

public class c_2 {
    private final String appId;

    private c_2(String appId) {
        this.appId = appId;
    }

    public static c_2 a(String appId, Context context) {
        return appId == null || context == null ? null : new c_2(appId);
    }

    public String b() {
        return appId;
    }
}
