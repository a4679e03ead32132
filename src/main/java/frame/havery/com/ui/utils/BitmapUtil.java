/*
 * Shrinks an image file for upload: it decodes the image at a power-of-two sample size and writes
 * the result as a JPEG at quality 80 to a temp file.
 */
package frame.havery.com.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload.
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /** A JPEG copy of the picture at most 1280 pixels a side; the original path when it can't be read. */
    public static String compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Example: for a 4000×3000 photo, 4000/1 and 4000/2 are above 1280, then 4000/4 = 1000, so
        // sample is 4 and the decode is 1000×750. When the bounds can't be read, outWidth is -1,
        // the loop does not run and the later decode returns null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try {
            // Created under a unique name in the default temp directory.
            File out = File.createTempFile("compressed", ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            return out.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            // Runs on both the success and the failure path once a bitmap exists, freeing its
            // pixels at once.
            bitmap.recycle();
        }
    }
}
