/*
 * Static helpers for the dialog: a dp-to-pixel conversion based on the system display density, and
 * color, color-state-list and drawable lookups through ContextCompat.
 */
package com.common.app.base.easydialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource and size helpers of the easy dialog.
 */
public class EasyDialogUtils {

    public static int dp2px(int dp) {
        // The result is rounded to the nearest pixel, so 10 dp at density 2.75 gives 27.5, which
        // rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    public static Drawable getDrawable(Context context, int res) {
        return ContextCompat.getDrawable(context, res);
    }
}
