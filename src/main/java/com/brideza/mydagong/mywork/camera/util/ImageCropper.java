package com.brideza.mydagong.mywork.camera.util;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

/** Cuts the framed part out of a captured picture. */
public final class ImageCropper {
    private ImageCropper() {
    }

    /** The part of the picture under the frame, the frame given in screen pixels. */
    public static Bitmap cropImage(Rect frame, Bitmap picture, Point screen) {
        float sx = picture.getWidth() / (float) screen.x;
        float sy = picture.getHeight() / (float) screen.y;
        int left = clamp(Math.round(frame.left * sx), picture.getWidth() - 1);
        int top = clamp(Math.round(frame.top * sy), picture.getHeight() - 1);
        int width = clamp(Math.round(frame.width() * sx), picture.getWidth() - left);
        int height = clamp(Math.round(frame.height() * sy), picture.getHeight() - top);
        return Bitmap.createBitmap(picture, left, top, Math.max(1, width), Math.max(1, height));
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max));
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
