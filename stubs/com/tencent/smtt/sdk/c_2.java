// Shim for the obfuscated name c_2 of the X5 web core's QbSdk (tbssdk 44286 is served): each call
// hands on to QbSdk.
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
        QbSdk.initX5Environment(context, callback);
    }

    /** isTbsCoreInited */
    public static boolean k() {
        return QbSdk.isTbsCoreInited();
    }
}
