// Stand-in for Umeng's common SDK set-up (com.umeng.umsdk:common is served, but its classes fail
// the JVM's bytecode verifier): no analytics service is reached; it keeps the settings given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;
    private static boolean initialised;
    private static boolean logEnabled;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialised = true;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        if (key != null) {
            appKey = key;
        }
        if (channelName != null) {
            channel = channelName;
        }
        init(context, deviceType, pushSecret);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isInit() {
        return initialised;
    }
}
