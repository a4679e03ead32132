/*
 * Downloads an image over HTTP into a Bitmap and saves it as JPEG on shared storage. saveQNext
 * writes a plain file under external storage, and saveQUp goes through a MediaStore insert. Both
 * call getBitmap first, so the network read runs on the calling thread and must be kept off the
 * Android main thread. Results go to the optional listener, which has to be set before a save call
 * to receive anything.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImageUtils {

    /**
     * Null by default; every callback site checks it, so saving without a listener proceeds
     * silently.
     */
    DownloadImageStatusListener downloadImageStatusListener;

    public DownloadImageStatusListener getDownloadImageStatusListener() {
        return downloadImageStatusListener;
    }

    public void setDownloadImageStatusListener(DownloadImageStatusListener downloadImageStatusListener) {
        this.downloadImageStatusListener = downloadImageStatusListener;
    }

    public interface DownloadImageStatusListener {
        void downloadImageSuccess(String msg, String filePath);

        void downloadImageFaild(String msg);
    }

    /**
     * 从网络地址下载图片，失败时返回null
     *
     * @param urlStr
     * @param context
     */
    public Bitmap getBitmap(String urlStr, Context context) {
        // Returns null when the stream cannot be decoded as an image. Only an IOException reaches
        // the listener, and it carries the same failure text used for save errors.
        Bitmap bitmap = null;
        InputStream inputStream;
        URL url;
        HttpURLConnection urlConnection;
        try {
            url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (downloadImageStatusListener != null) {
                downloadImageStatusListener.downloadImageFaild("保存图片失败");
                KLog.i("DownloadImageUtils", e.getMessage());
            }

        }

        return bitmap;
    }

    public void saveQNext(String urlStr, Context con, String fileName, int quality) {

        // Strips one leading slash only, so //a.jpg becomes /a.jpg.
        if (fileName.startsWith("/")) {
            fileName = fileName.substring(1);
        }

        Bitmap bitmapOrgi = getBitmap(urlStr, con);
        // A failed download ends the call here; the listener heard of it only if getBitmap caught
        // an IOException.
        if (bitmapOrgi == null) {
            return;
        }

        // dir is the wd folder. The image is written inside it under fileName, for example wd/a.jpg.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wd/";

        KLog.i("TAG", "saveQNext: >>> " + dir);

        File dirFaccle = new File(dir);
        if (!dirFaccle.exists()) {
            dirFaccle.mkdirs();
        }

        String fileImage = fileName;

        KLog.i("TAG", "saveQNext: " + fileImage);

        File fileB = new File(dir, fileImage);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(fileB);
            // Output is JPEG at the given quality, 0 to 100, whatever extension fileName carries.
            bitmapOrgi.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.close();

            Uri uri = Uri.fromFile(fileB);

            // Both the scan broadcast and scanFile ask the media scanner to index the new file, so
            // galleries list it.
            con.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            MediaScannerConnection.scanFile(con, new String[]{fileB.getAbsolutePath()},
                    null, null);

            if (downloadImageStatusListener != null) {
                // Reports the absolute path of the file written.
                downloadImageStatusListener.downloadImageSuccess("保存图片成功", fileB.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (downloadImageStatusListener != null) {
                downloadImageStatusListener.downloadImageFaild("保存图片失败");
                KLog.i("DownloadImageUtils", e.getMessage());
            }
        }
    }

    /**
     * Saves through MediaStore rather than a direct file path. RELATIVE_PATH places the entry
     * at DCIM/wd/<fileName>.
     */
    public void saveQUp(String urlStr, Context con, String fileName, int quality) {
        // Unlike saveQNext there is no early return; a null bitmap makes compress throw inside the
        // try, which sends it down the failure path.
        Bitmap bitmapOrgi = getBitmap(urlStr, con);


        if (fileName.startsWith("/")) {
            fileName = fileName.substring(1);
        }

        // A relative string, DCIM/wd/, that serves as the MediaStore RELATIVE_PATH.
        String dir = Environment.DIRECTORY_DCIM + File.separator + "wd/";
        KLog.i("TAG", "文件夹目录 >>> " + dir);

        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileImage = fileName;

        KLog.d("TAG", "文件名字 >>> " + fileImage);

        ContentResolver resolver = con.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.TITLE, fileImage);
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileImage);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Capture time is set to now, in milliseconds.
        cv.put(MediaStore.DownloadColumns.DATE_TAKEN, System.currentTimeMillis());
        cv.put(MediaStore.DownloadColumns.RELATIVE_PATH, dir);


        Uri uri = null;
        OutputStream fileOutputStream = null;

        try {
            // insert creates the gallery row first; if a later step throws, the catch deletes this
            // row so no empty entry is left.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            fileOutputStream = resolver.openOutputStream(uri);

            bitmapOrgi.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            if (downloadImageStatusListener != null) {
                // The path reported is the shared storage location for the relative DCIM string
                // and file name, not the content URI that was written.
                downloadImageStatusListener.downloadImageSuccess("保存图片成功",
                        new File(Environment.getExternalStorageDirectory(), dir + fileImage).getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            if (downloadImageStatusListener != null) {
                downloadImageStatusListener.downloadImageFaild("保存图片失败");
                KLog.i("DownloadImageUtils", e.getMessage());
            }
        } finally {
            // Recycled on success and failure alike, which frees the pixel memory; saveQNext does
            // not recycle its bitmap.
            if (bitmapOrgi != null) {
                bitmapOrgi.recycle();
            }
            // Covers the case where compress or flush throws before the close in the try.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
