package frame.havery.com.ui.utils;

import android.content.res.Resources;

/**
 * The screen's size in pixels, set by {@link ActivityUtils#init}.
 */
public class ScreenUtils {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
