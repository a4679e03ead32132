// Stand-in for the QQ open SDK's QQ friend share (not served; obfuscated name as the callers use it).
package e.h.b.d;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.b;

public class a {
    public a(Context context, String appId) {
    }

    public void a(Activity activity, Bundle params, b listener) {
        QQShareIntent.send(activity, params, listener);
    }
}
