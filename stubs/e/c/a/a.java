// Stand-in for the one-key (carrier) login SDK under its obfuscated names e.c.a.*: no carrier
// sign-in service is reachable here, so the SDK starts but reports that one-key login is not
// available (code 1023: no mobile-data SIM), and the app falls back to SMS login.
package e.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.c.a.d.b;

public class a {
    /** Code the SDK answers when the device offers no carrier sign-in. */
    public static final int UNAVAILABLE = 1023;
    private static final a instance = new a();
    private boolean initialised;
    private c config;

    /** getInstance */
    public static a k() {
        return instance;
    }

    /** init: answers 1022 once the SDK is set up. */
    public void a(Context context, String appId, String appKey, b listener) {
        initialised = true;
        post(listener, 1022, "{\"appId\":\"" + appId + "\"}");
    }

    /** setAuthThemeConfig: the look of the auth screen. */
    public void a(c config) {
        this.config = config;
    }

    /** openLoginAuth: the auth screen cannot open without a carrier, so only openListener answers. */
    public void a(boolean finishOnBack, int timeoutSeconds, b openListener, b loginListener) {
        post(openListener, UNAVAILABLE, initialised ? "{\"message\":\"no mobile-data SIM\"}"
                : "{\"message\":\"not initialised\"}");
    }

    /** finishAuthActivity: nothing is open. */
    public void a() {
    }

    private static void post(final b listener, final int code, final String result) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(code, result));
        }
    }
}
