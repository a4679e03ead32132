// Stand-in for the QQ open SDK's share hand-off (not served): sends the share parameters as a
// plain text share to the QQ app, or reports an error when the QQ app is not installed.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QQShareIntent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private QQShareIntent() {
    }

    static void send(Activity activity, Bundle params, IUiListener listener) {
        String text = params.getString("title", "") + "\n" + params.getString("summary", "")
                + "\n" + params.getString("targetUrl", "");
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(QQ_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, text.trim());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) {
                listener.onError(new UiError(-6, "QQ is not installed"));
            }
            return;
        }
        activity.startActivity(intent);
        if (listener != null) {
            listener.onComplete(params);
        }
    }
}
