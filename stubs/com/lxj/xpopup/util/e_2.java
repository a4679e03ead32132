package com.lxj.xpopup.util;

import android.content.Context;

/** Stand-in for XPopup's helpers under their shrunk names: b() is getScreenHeight. */
public class e_2 {

    public static int b(Context context) {
        return XPopupUtils.getScreenHeight(context);
    }
}
