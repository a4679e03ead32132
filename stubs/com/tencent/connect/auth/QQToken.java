// Stand-in for the QQ open SDK (com.tencent.connect.auth, not served): the token the share objects
// are bound to; here it only carries the app id.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
