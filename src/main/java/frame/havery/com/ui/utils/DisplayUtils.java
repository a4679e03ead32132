package frame.havery.com.ui.utils;

import android.content.Context;

import com.common.app.base.commonutils.DensityUtil2;

/**
 * Density conversions, under version D's name for the app's {@link DensityUtil2}.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        return DensityUtil2.dp2px(context, dp);
    }
}
