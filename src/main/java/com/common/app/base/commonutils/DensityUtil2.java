package com.common.app.base.commonutils;

import android.content.Context;

/**
 * dp to pixel conversion with the context's display density.
 */
public class DensityUtil2 {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
