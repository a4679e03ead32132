package com.brideza.mydagong.mywork.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws codes as bitmaps: black modules on the given background colour.
 */
public class BarcodeUtil {

    /** A CODE_128 barcode of the content; null when it cannot be encoded. */
    public static Bitmap createBarcode(String content, int width, int height, int backgroundColor) {
        return encode(content, BarcodeFormat.CODE_128, width, height, backgroundColor);
    }

    static Bitmap encode(String content, BarcodeFormat format, int width, int height, int backgroundColor) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : backgroundColor;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A QR code of the content on a white background; null when it cannot be encoded. */
    public static Bitmap createQRCode(String content, int width, int height) {
        return encode(content, BarcodeFormat.QR_CODE, width, height, 0xFFFFFFFF);
    }
}
