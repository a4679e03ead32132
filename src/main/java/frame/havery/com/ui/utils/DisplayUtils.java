package frame.havery.com.ui.utils;

import android.content.Context;

/**
 * Density conversions.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
