package com.brideza.mydagong.mywork.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brideza.mydagong.mywork.config.OssConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns an OSS object key into the URL the image host serves it under.
 */
public class ImageLoader {

    /**
     * A full http(s) URL is kept; a key is put under OssConfig.imageHost. Query parts, if any, are
     * appended after "?", joined with "&".
     */
    public static String getFullUrl(String path, String... query) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String url = path.startsWith("http://") || path.startsWith("https://") ? path
                : OssConfig.imageHost + (path.startsWith("/") ? path.substring(1) : path);
        if (query != null && query.length > 0) {
            url += (url.contains("?") ? "&" : "?") + TextUtils.join("&", query);
        }
        return url;
    }

    public static String resolveUrl(String path) {
        return getFullUrl(path);
    }

    /**
     * The OSS bucket for uploads: private pictures (attendance, vouchers) go to the auth bucket,
     * whose keys OssUploader puts under OssConfig.authPath; the others to the public one.
     */
    public static String getBucket(boolean auth) {
        return auth ? "woda-app-auth" : "woda-app-public";
    }

    /**
     * Shows a picture in the view: a File, or a String that is a URL or an OSS key (resolved with
     * getFullUrl).
     */
    public static void load(Context context, Object picture, ImageView view) {
        Object model = picture instanceof String ? getFullUrl((String) picture) : picture;
        Glide.with(context).load(model).into(view);
    }

    /** Where to show a picture from: a local file's path as it is, else getFullUrl of it. */
    public static String buildImageUrl(String path) {
        return path != null && path.startsWith("/") && new java.io.File(path).exists() ? path : getFullUrl(path);
    }

    /** Like load, with an error and a placeholder drawable (0 for none). */
    public static void load(Context context, Object picture, int errorRes, int holderRes, ImageView view) {
        Object model = picture instanceof String ? getFullUrl((String) picture) : picture;
        RequestOptions options = new RequestOptions();
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        if (holderRes != 0) {
            options = options.placeholder(holderRes);
        }
        Glide.with(context).load(model).apply(options).into(view);
    }

    /** The bitmap as PNG bytes; the bitmap is recycled afterwards when asked. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** Writes the bitmap as a JPEG file into the folder; null when it cannot be written. */
    public static File saveBitmap(Bitmap bitmap, String dirPath) {
        if (bitmap == null || dirPath == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves the bitmap into the phone's Pictures folder and has the gallery scan it. */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = saveBitmap(bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        if (file != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            // Callers save from worker threads too (the detail's picture download): the toast needs the main looper.
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show());
        }
        return file;
    }

    /** Writes the bitmap into the app's cache folder, for sharing it with another app. */
    public static File saveToFile(Context context, Bitmap bitmap) {
        return saveBitmap(bitmap, new File(context.getCacheDir(), "share").getAbsolutePath());
    }
}
