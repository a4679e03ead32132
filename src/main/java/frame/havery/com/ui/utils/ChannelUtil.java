/*
 * Looks up one string in the app's manifest meta-data through the package manager, giving null
 * when the package cannot be found.
 */
package frame.havery.com.ui.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Values of the manifest's meta-data (the release channel).
 */
public class ChannelUtil {

    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; a missing key or a
            // non-string value also gives null.
            return ai.metaData == null ? null : ai.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
