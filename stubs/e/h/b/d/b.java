// Stand-in for the QQ open SDK's Qzone share (not served; obfuscated name as the callers use it).
package e.h.b.d;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class b {
    public b(Context context, String appId) {
    }

    public void a(Activity activity, Bundle params, com.tencent.tauth.b listener) {
        QQShareIntent.send(activity, params, listener);
    }
}
