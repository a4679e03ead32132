// Stand-in for the start of the X5 web core, QbSdk.initX5Environment (tbssdk 44286 is served, and
// the app calls its QbSdk for everything else). The served start asks its maker's host
// (cfg.imtt.qq.com) for a core to download, which can't be had here, so this start fetches no core
// and the callback reports the core as not loaded (the SDK's WebView then runs on the system's).
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdkStandIn {
    private QbSdkStandIn() {
    }

    /** QbSdk.initX5Environment without the core's download. */
    public static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
