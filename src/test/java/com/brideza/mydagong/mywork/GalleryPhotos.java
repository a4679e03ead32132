/*
 * Stands in for the phone's pictures and camera in GalleryFinal tests. feed writes a JPEG to the
 * cache and registers Photos under MediaStore's authority, so media queries see one row holding
 * that file's path. pick and takePhoto each build the PhotoPickActivity from the intent the last
 * click started, then either choose the photo or answer the picker's camera request with a written
 * picture. find looks up views in the picker's window by class or text.
 */
package com.brideza.mydagong.mywork;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.finalteam.galleryfinal.PhotoPickActivity;

/** The phone's pictures as GalleryFinal's picker reads them (one photo), a pick of it in the picker, and the camera. */
public final class GalleryPhotos {
    /**
     * The absolute path written by feed, which query returns; it is null until feed has run.
     */
    private static String photo;

    private GalleryPhotos() {
    }

    /** The media store: the one photo. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Selection, arguments and order are ignored; addRow throws unless exactly two columns
            // were requested, so the row fits a projection of an id and a path.
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{1, photo});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Read-only: inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Writes a 300x200 JPEG under this name in the cache and makes it the phone's one photo. */
    public static void feed(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 300x200 bitmap saved at JPEG quality 90; the try closes the stream before
            // the path is published.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo = file.getAbsolutePath();
        // From here on, content queries to MediaStore's authority are answered by Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
    }

    /** Opens the picker the last click started, ticks the photo and confirms (taps it, picking one). */
    public static void pick() {
        // Consumes the started-activity intent recorded for the click, so each call needs its own
        // click that opened the picker.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the activity through create, start and resume and makes its window visible,
        // so the list of photos is built.
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, picker).setup().get();
        ListView photos = find(pick.getWindow().getDecorView(), ListView.class);
        // Row 0 is the only photo the provider returns.
        photos.setItemChecked(0, true);
        View done = find(pick.getWindow().getDecorView(), "完成");
        // Without a "完成" view the picker picks on a tap of the row, so position 0 is clicked
        // instead.
        if (done == null) {
            photos.performItemClick(null, 0, 0);
        } else {
            done.performClick();
        }
    }

    /** The picture the camera takes for the picker the last click started (CAMERA mode). */
    public static void takePhoto() throws IOException {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, picker).setup().get();
        // The capture request the picker started for a result; its EXTRA_OUTPUT Uri gives the file
        // path the picture must be written to.
        Intent capture = shadowOf(pick).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands RESULT_OK for that request back to the picker, as a camera app would after saving
        // the picture.
        shadowOf(pick).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent());
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
