package com.google.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.brideza.mydagong.mywork.util.BarcodeUtil;

/**
 * The app's QR code and barcode drawing, on zxing's encoders.
 */
public class QRCodeUtil {

    /** A QR code of the content; a logo, when given, is drawn at a fifth of the size in the middle. */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        Bitmap qr = BarcodeUtil.createQRCode(content, width, height);
        if (qr == null || logo == null) {
            return qr;
        }
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        int size = Math.min(width, height) / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
        new Canvas(result).drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
        return result;
    }

    public static Bitmap createBarcode(String content, int width, int height, int backgroundColor) {
        return BarcodeUtil.createBarcode(content, width, height, backgroundColor);
    }
}
