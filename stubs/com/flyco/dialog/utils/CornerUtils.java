// Stand-in for FlycoDialog (not served): rounded backgrounds for the alert dialogs and their
// buttons.
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class CornerUtils {

    /** A solid rectangle of the given colour with all four corners rounded by radius pixels. */
    public static GradientDrawable cornerDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A button background: normal and pressed colours, rounded at the bottom corners of its side.
     * position 0 is the left button, 1 the right one, -1 the middle one (both bottom corners).
     */
    public static StateListDrawable btnSelector(float radius, int normalColor, int pressColor, int position) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, corners(pressColor, radius, position));
        drawable.addState(new int[]{}, corners(normalColor, radius, position));
        return drawable;
    }

    private static Drawable corners(int color, float r, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float left = position == 0 || position == -1 ? r : 0;
        float right = position == 1 || position == -1 ? r : 0;
        // top-left, top-right, bottom-right, bottom-left (x and y each)
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, right, right, left, left});
        return drawable;
    }
}
