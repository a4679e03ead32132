/*
 * Keeps the screen size in static fields and converts between dp and px. The size fields stay 0
 * until init is called with an Activity.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.brideza.mydagong.mywork.utils.DensityUtil;

/** The screen's size in pixels (after init) and dp/px conversions. */
public final class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;

    private ScreenUtil() {
    }

    /**
     * Call this before reading screenWidth or screenHeight; both are ints and read 0 until then.
     */
    public static void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // Rounds half up, so 3 px at density 2.0 gives 1.5 + 0.5 = 2 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
