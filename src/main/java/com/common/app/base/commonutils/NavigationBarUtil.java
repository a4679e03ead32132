package com.common.app.base.commonutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * Whether the screen shows a software navigation bar: the real display is taller or wider than
 * the area the window may use.
 */
public class NavigationBarUtil {

    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point usable = new Point();
        Point real = new Point();
        display.getSize(usable);
        display.getRealSize(real);
        return real.y > usable.y || real.x > usable.x;
    }
}
