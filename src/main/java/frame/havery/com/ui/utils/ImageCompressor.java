/*
 * Hands file compression to BitmapUtil and blurs bitmaps in plain Java. The blur reads the pixels
 * into one array and averages each pixel over a window of radius r along each row into a second
 * array. It then averages along each column back into the first array and builds a new ARGB_8888
 * bitmap from that, leaving the source bitmap unchanged.
 */
package frame.havery.com.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Photo shrinking before upload ({@link BitmapUtil}) and a blurred copy of a picture.
 */
public class ImageCompressor {

    public static String compress(String path) {
        return BitmapUtil.compressImage(path);
    }

    /** A box blur of the given radius (in pixels) over a copy of the bitmap. */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        boxBlur(in, out, w, h, radius, true);
        boxBlur(out, in, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n is smaller there: with r = 2 the first
                // pixel averages indices 0 to 2, n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? src[line * w + k] : src[k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel, alpha included, is averaged separately, and integer division
                // truncates.
                dst[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
