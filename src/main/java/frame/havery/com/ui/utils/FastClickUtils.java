package frame.havery.com.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Guards against double taps, and dials numbers.
 */
public class FastClickUtils {
    private static long lastClick;

    /** True when the previous tap was less than a second ago. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 1000;
        lastClick = now;
        return fast;
    }

    /** Opens the dialler with the number. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
