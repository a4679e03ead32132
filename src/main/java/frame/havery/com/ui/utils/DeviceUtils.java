package frame.havery.com.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Device helpers.
 */
public class DeviceUtils {

    /** Hands the download address to the device's browser (or download handler). */
    public static void download(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
