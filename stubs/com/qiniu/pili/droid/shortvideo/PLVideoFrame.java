// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, a native camera
// recorder and encoder that is not served): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Color;

/** A frame of a video: with no camera and no decoder here, a black picture of its size. */
public class PLVideoFrame {
    private final int width;
    private final int height;
    private final long timestampMs;

    PLVideoFrame(int width, int height, long timestampMs) {
        this.width = width;
        this.height = height;
        this.timestampMs = timestampMs;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
