package com.brideza.mydagong.mywork.camera.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Sizes of the capture screen. */
public final class CameraLayoutHelper {
    private CameraLayoutHelper() {
    }

    public static Point getScreenSize(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * The frame given as margins in dp (left, top, right, bottom from the screen's edges) as a
     * rect in pixels.
     */
    public static Rect adjustRect(Context context, Rect marginsDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float d = dm.density;
        int left = Math.round(marginsDp.left * d);
        int top = Math.round(marginsDp.top * d);
        int right = dm.widthPixels - Math.round(marginsDp.right * d);
        int bottom = dm.heightPixels - Math.round(marginsDp.bottom * d);
        return new Rect(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }
}
