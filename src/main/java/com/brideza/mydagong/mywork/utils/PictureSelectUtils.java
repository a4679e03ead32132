/*
 * Supplies the two engines the picture picker calls back into. The compress engine decodes each
 * picked picture through the content resolver and shrinks it so its longer side is at most
 * MAX_SIDE. It then writes the result as a JPEG into the app cache. The crop engine cuts the
 * largest centred rectangle of the asked ratio and writes it to the picker's destination. Both
 * engines share decode and save, which read and write through the application context kept at
 * construction.
 */
package com.brideza.mydagong.mywork.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The compress and crop engines the picture picker uses: pictures are scaled down to at most
 * 1280 px on a side and saved as JPEG in the cache; a crop keeps the centre of the picture at the
 * asked width:height ratio.
 */
public class PictureSelectUtils {
    private static final int MAX_SIDE = 1280;
    private final Context context;

    /**
     * Only the application context is kept, so the engines returned below hold no activity or
     * screen context.
     */
    private PictureSelectUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PictureSelectUtils newInstance(Context context) {
        return new PictureSelectUtils(context);
    }

    public CompressFileEngine getImageFileCompressEngine() {
        return (ctx, source, listener) -> {
            // Each source gets exactly one callback; when decoding or saving fails, path stays
            // null and the listener receives the source uri string with a null path.
            for (Uri uri : source) {
                String path = null;
                try {
                    Bitmap bitmap = scaled(decode(uri));
                    // A random UUID in the name keeps repeated compressions from overwriting one
                    // another in the cache folder.
                    File out = new File(context.getCacheDir(), "compress_" + UUID.randomUUID() + ".jpg");
                    save(bitmap, Uri.fromFile(out));
                    path = out.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onCallback(uri.toString(), path);
            }
        };
    }

    /**
     * A crop to ratioX:ratioY from the centre; the answer reaches the picker as a crop result.
     */
    public CropFileEngine getImageFileCropEngine(int ratioX, int ratioY, boolean circle) {
        return (Fragment fragment, Uri srcUri, Uri destinationUri, java.util.ArrayList<String> dataSource, int requestCode) -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_OK;
            try {
                Bitmap bitmap = decode(srcUri);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // Integer division truncates. Example for a 1000x800 picture at ratio 1:1: cropW
                // is min(1000, 800) = 800 and cropH is min(800, 1000) = 800, so the offsets are
                // (100, 0). A ratioX or ratioY of 0 throws ArithmeticException, which lands in the
                // catch below.
                int cropW = Math.min(w, h * ratioX / ratioY);
                int cropH = Math.min(h, w * ratioY / ratioX);
                Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
                save(cropped, destinationUri);
                data.putExtra("output", destinationUri);
                data.putExtra("imageWidth", cropW);
                data.putExtra("imageHeight", cropH);
                // The float cast makes the ratio a real division, so 4:3 gives 1.333… rather than
                // 1.
                data.putExtra("aspectRatio", (float) ratioX / ratioY);
            } catch (Exception e) {
                // On any failure, result code 96 is reported in place of RESULT_OK, with the
                // exception under "error".
                resultCode = 96;
                data.putExtra("error", e);
            }
            // The crop result is handed straight to the fragment in both outcomes, before this
            // lambda returns.
            fragment.onActivityResult(requestCode, resultCode, data);
        };
    }

    private Bitmap decode(Uri uri) throws Exception {
        // decodeStream returns null for data it cannot decode; that is turned into an exception so
        // the callers' catch blocks handle it like any read error, and the stream is closed either
        // way.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("not a picture: " + uri);
            }
            return bitmap;
        }
    }

    private static Bitmap scaled(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Pictures at or below the limit come back as the same bitmap, unscaled.
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        // Example: 4000x3000 gives scale 1280/4000 = 0.32, so the result is 1280x960.
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    private void save(Bitmap bitmap, Uri uri) throws Exception {
        // File uris are written through their path directly; any other scheme goes through the
        // content resolver. Quality 80 applies to both.
        try (OutputStream out = "file".equals(uri.getScheme())
                ? new FileOutputStream(uri.getPath()) : context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
