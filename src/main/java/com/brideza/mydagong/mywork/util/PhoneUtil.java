package com.brideza.mydagong.mywork.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.WodedagongApp;

/**
 * Device capabilities the screens check before using them.
 */
public class PhoneUtil {

    /** True when the device has a camera and the app may use it. */
    public static boolean isCameraAvailable() {
        Context context = WodedagongApp.getInstance();
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
