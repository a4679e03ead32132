/*
 * Writes boolean flags to a private preferences file through the application instance, so callers
 * need no context.
 */
package frame.havery.com.ui.utils;

import android.content.Context;

import com.brideza.mydagong.mywork.BaseApplication;

/**
 * Flags kept in the application's preferences.
 */
public class PreferenceUtils {
    /**
     * Any reader must open this same file name to see the flags.
     */
    private static final String FILE = "frame_preferences";

    public static void putBoolean(String key, boolean value) {
        BaseApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }
}
