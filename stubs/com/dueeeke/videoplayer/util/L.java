// Stand-in for DKPlayer's logger (com.dueeeke, not served).
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    public static void d(String msg) {
        Log.d("DKPlayer", msg);
    }
}
