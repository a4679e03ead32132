package frame.havery.com.ui.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Start-up of the main screen: keeps the screen's size in {@link ScreenUtils}.
 */
public class ActivityUtils {

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ScreenUtils.screenWidth = metrics.widthPixels;
        ScreenUtils.screenHeight = metrics.heightPixels;
    }
}
