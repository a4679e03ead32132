/*
 * Reads, writes and clears string values in a private SharedPreferences file chosen by name on
 * each call.
 */
package frame.havery.com.ui.utils;

import android.content.Context;

/**
 * Strings kept in a named SharedPreferences file.
 */
public class PreferenceHelper {

    public static void write(Context context, String file, String key, String value) {
        // apply writes to disk later, but the in-memory preferences change at once, so a
        // readString right after sees the value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String file, String key) {
        // Gives null when the key is absent.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void clean(Context context, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
