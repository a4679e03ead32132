/*
 * Turns a gallery pick's activity result into exactly one callback: cancelled, an error, or a
 * single picture copied into a new file in the activity's cache folder. Every callback reports the
 * source as GALLERY with type 0.
 */
package com.common.app.base.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Hands the picture that a gallery pick returned to the callbacks as a file in the cache folder.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    /** Callbacks: an error, the picked files, or a cancelled pick. */
    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        // Any result other than OK, including a user cancel, is reported as cancelled before the
        // intent data is touched.
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, 0);
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            callbacks.onImagePickerError(new IllegalStateException("no picture returned"), ImageSource.GALLERY, 0);
            return;
        }
        // The millisecond timestamp gives each copy its own name, so repeated picks write separate
        // files; the .jpg suffix is used whatever the picked type is.
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, and throwing here sends that case to the same error
            // callback as an I/O failure, after both streams close.
            if (in == null) {
                throw new IllegalStateException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, 0);
            return;
        }
        // This line is reached only when the copy finished, and the list holds exactly one file.
        callbacks.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, 0);
    }
}
