package com.lxj.xpopup.util;

import android.content.Context;

/** Stand-in for XPopup's helpers: the screen height in pixels. */
public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
