// Stand-in for AdvancedLuban's image compressor (me.shaohui.advancedluban, not served). It scales
// each picture down so that its longer side fits the gear's limit and writes it again as a JPEG
// in the app's cache. The work runs on a background thread; callbacks arrive on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes each file with a power-of-two sample size, then scales it so its longer side is at most
 * 1600 px in gear 1, or 1280 px in any other gear. Saves it in cache/luban as a JPEG at quality 75
 * or 60. onStart runs on the caller's thread; then one background thread works through the files
 * in order. The first failure stops the work and goes to onError; otherwise onSuccess gets every
 * output file.
 */
public class Luban {
    /** Gear 1 keeps more detail; gear 3 (the default) compresses harder. */
    public static final int FIRST_GEAR = 1;

    public static final int THIRD_GEAR = 3;

    private final Context context;
    private final List<File> files;
    private int gear = THIRD_GEAR;

    private Luban(Context context, List<File> files) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.files = new ArrayList<>(files);
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, files);
    }

    /** Chooses the compression gear. */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /** Compresses every file; the listener gets them all, or the first error. */
    public void launch(OnMultiCompressListener listener) {
        listener.onStart();
        run(listener::onSuccess, listener::onError);
    }

    /** Compresses the first file. */
    public void launch(OnCompressListener listener) {
        listener.onStart();
        run(result -> listener.onSuccess(result.get(0)), listener::onError);
    }

    private interface Result<V> {
        void accept(V value);
    }

    private void run(Result<List<File>> success, Result<Throwable> failure) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> out = new ArrayList<>();
            try {
                for (File file : files) {
                    out.add(compress(file, out.size()));
                }
                main.post(() -> success.accept(out));
            } catch (Exception e) {
                main.post(() -> failure.accept(e));
            }
        }, "luban").start();
    }

    private File compress(File source, int index) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int limit = gear == FIRST_GEAR ? 1600 : 1280;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= limit) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > limit) {
            float scale = limit / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File folder = new File(context.getCacheDir(), "luban");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File target = new File(folder, System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream stream = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == FIRST_GEAR ? 75 : 60, stream);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
