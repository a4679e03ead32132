/*
 * Turns the current configuration orientation into an ActivityInfo constant; anything other than
 * landscape, undefined included, counts as portrait.
 */
package com.evrozo.ocr.scanner.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public final class WztUtils {
    private WztUtils() {
    }

    /** Portrait or landscape, as the screen now is. */
    public static int getScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
