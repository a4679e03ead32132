// Shim for the obfuscated name c_2 of the X5 web core's QbSdk (tbssdk 44286 is served): settings
// hand on to QbSdk. The core itself is a download from its maker's host that can't be had here, so
// its start is a stand-in: no core is fetched, and the callback reports the core as not loaded
// (the SDK's WebView then runs on the system's).
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class c_2 {

    /** Callback of the core's start: a(boolean) when the view is ready, a() when the core is. */
    public interface f_2 extends QbSdk.PreInitCallback {
        void a(boolean initSuc);

        void a();

        @Override
        default void onViewInitFinished(boolean initSuc) {
            a(initSuc);
        }

        @Override
        default void onCoreInitFinished() {
            a();
        }
    }

    /** initTbsSettings */
    public static void a(Map<String, Object> settings) {
        QbSdk.initTbsSettings(settings);
    }

    /** setDownloadWithoutWifi */
    public static void d(boolean withoutWifi) {
        QbSdk.setDownloadWithoutWifi(withoutWifi);
    }

    /** initX5Environment */
    public static void a(Context context, f_2 callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** isTbsCoreInited */
    public static boolean k() {
        return QbSdk.isTbsCoreInited();
    }
}
