// Stand-in for the QQ open SDK's share hand-off (not served): sends the share parameters as a
// plain text share to the QQ app, or reports an error when the QQ app is not installed.
package e.h.b.d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.b;
import com.tencent.tauth.d_2;

final class QQShareIntent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private QQShareIntent() {
    }

    static void send(Activity activity, Bundle params, b listener) {
        String text = params.getString("title", "") + "\n" + params.getString("summary", "")
                + "\n" + params.getString("targetUrl", "");
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(QQ_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, text.trim());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) {
                listener.a(new d_2(-6, "QQ is not installed"));
            }
            return;
        }
        activity.startActivity(intent);
        if (listener != null) {
            listener.a((Object) params);
        }
    }
}
