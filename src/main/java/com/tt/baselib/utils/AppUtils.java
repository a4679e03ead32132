/*
 * Small helpers: open the dialer with a number, and turn dp into pixels, as a float or rounded to
 * an int.
 */
package com.tt.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;

public class AppUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void copyPhoneToDial(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
        // 1.5 is 4.5, giving 5.
        return (int) (dp2px(context.getResources(), dp) + 0.5f);
    }
}
