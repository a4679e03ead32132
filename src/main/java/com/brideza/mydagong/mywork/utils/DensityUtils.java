/*
 * Forwards dp conversion to DensityUtil and keeps the screen width, read once from the system
 * resources when the class is initialised.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DensityUtils {
    /** The screen's width in pixels. */
    public static int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
