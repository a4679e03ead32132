/*
 * Reads the display width in pixels from a context's current resource metrics.
 */
package app.base.utils.screen;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
