// Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan:autosize, not served): the status bar
// height from the system's own dimension.
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
