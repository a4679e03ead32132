// Stand-in for the one-key login SDK's phone-number prefetch (lib.onekey.sdk): with no carrier
// sign-in here, the prefetch reports that no number is available (code 1023, see e.c.a.a).
package lib.onekey.sdk;

import android.os.Handler;
import android.os.Looper;

import lib.onekey.sdk.listener.PhoneInfoListener;

public class OneKeyLoginHelper {
    private static final OneKeyLoginHelper instance = new OneKeyLoginHelper();

    public static OneKeyLoginHelper getInstance() {
        return instance;
    }

    public void prefetchPhoneInfo(final PhoneInfoListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onPhoneInfo(e.c.a.a.UNAVAILABLE, "{\"message\":\"no mobile-data SIM\"}"));
    }
}
