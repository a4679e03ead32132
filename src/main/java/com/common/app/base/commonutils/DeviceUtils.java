package com.common.app.base.commonutils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts sent with requests.
 */
public class DeviceUtils {

    /** Model name, e.g. "Pixel 7". */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The Android id of this device and app signer. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device id of the running app. */
    public static String getDeviceCode() {
        return ContextHolder.appContext == null ? "" : getDeviceId(ContextHolder.appContext);
    }
}
