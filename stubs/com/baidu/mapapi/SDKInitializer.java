// Stand-in for the Baidu map SDK's start-up (not served; native renderer): records the settings.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialised;
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        initialised = true;
    }

    public static boolean isInitialized() {
        return initialised;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
