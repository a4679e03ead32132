// Stand-in for the screen-size helper of com.maiml.library (BaseItemLayout, not served): dp to
// pixels at the screen's density.
package com.maiml.library.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
