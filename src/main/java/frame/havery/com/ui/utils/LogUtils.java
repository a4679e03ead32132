package frame.havery.com.ui.utils;

import android.util.Log;

/**
 * Debug logging that can be switched per call.
 */
public class LogUtils {

    public static void log(String msg, boolean show) {
        if (show) {
            Log.d("LogUtils", msg);
        }
    }
}
