/*
 * Reads the app's version from the package manager and the device's ANDROID_ID from secure
 * settings, and queues update downloads with the system download manager. The two version getters
 * share one lookup that yields null when the package can't be found, and then fall back to 0 and
 * an empty string.
 */
package frame.havery.com.ui.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * The app's version, the device id and the update download.
 */
public class AppUtils {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVerCode(Context context) {
        PackageInfo i = info(context);
        return i == null ? 0 : i.versionCode;
    }

    public static String getVerName(Context context) {
        PackageInfo i = info(context);
        return i == null ? "" : i.versionName;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Hands the new version's file to the system download manager. */
    public static void downLoadingAppToDownLoadManager(String url, Context context) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // With a null url or no download service this does nothing and gives no feedback.
        if (dm != null && url != null) {
            DownloadManager.Request r = new DownloadManager.Request(Uri.parse(url));
            // The notification stays up during the download and after it completes; no destination
            // is set, so the download manager uses its default location.
            r.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            dm.enqueue(r);
        }
    }
}
