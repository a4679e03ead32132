// Stand-in for the one-key (carrier) login SDK ShanYan (com.chuanglan.shanyan_sdk, not served): no
// carrier sign-in service is reachable here, so the SDK starts but reports that one-key login is
// not available (code 1023: no mobile-data SIM), and the app falls back to SMS login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Code the SDK answers when the device offers no carrier sign-in. */
    public static final int UNAVAILABLE = 1023;
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private boolean initialised;
    private ShanYanUIConfig config;

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    /** Answers 1022 once the SDK is set up. */
    public void init(Context context, String appId, String appKey, InitListener listener) {
        initialised = true;
        if (listener != null) {
            post(() -> listener.getInitStatus(1022, "{\"appId\":\"" + appId + "\"}"));
        }
    }

    /** The phone-number prefetch: no number is available without a carrier sign-in. */
    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(UNAVAILABLE, "{\"message\":\"no mobile-data SIM\"}"));
    }

    /** The look of the auth screen. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    /** The auth screen cannot open without a carrier, so only openListener answers. */
    public void openLoginAuth(boolean finishOnBack, int timeoutSeconds, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        if (openListener != null) {
            String result = initialised ? "{\"message\":\"no mobile-data SIM\"}" : "{\"message\":\"not initialised\"}";
            post(() -> openListener.getOpenLoginAuthStatus(UNAVAILABLE, result));
        }
    }

    /** Nothing is open. */
    public void finishAuthActivity() {
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
