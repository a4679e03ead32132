/*
 * Runs a picture pick in one of two modes chosen by PickerManager's current options: a camera
 * capture into a MediaStore entry, or a three-column grid of the first scanned folder's pictures.
 * The PickerManager singleton holds the selection. onCreate resets it, grid taps update it, and
 * its listener refreshes the count label and the grid. Both paths end in deliver, which returns
 * the chosen PictureItems with RESULT_OK. A failed or cancelled capture returns RESULT_CANCELED
 * instead.
 */
package com.common.app.base.picturepicker.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.common.app.base.picturepicker.adapter.viewholder.ItemPictureGridHolder;
import com.common.app.base.picturepicker.helper.PickerGlobalConfig;
import com.common.app.base.picturepicker.helper.pick.PickOptions;
import com.common.app.base.picturepicker.helper.pick.PickerManager;
import com.common.app.base.picturepicker.helper.pick.PictureScanner;
import com.common.app.base.picturepicker.javabean.PictureItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo, or shows the album's pictures in a grid to choose from, as PickerManager's
 * current options say. The chosen pictures go back under "extra_result_pick_pictures".
 */
public class PictureGridActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT = "extra_result_pick_pictures";
    private static final int REQUEST_CAMERA = 1001;
    private static final String STATE_PHOTO_URI = "state_photo_uri";

    private final List<PictureItem> pictures = new ArrayList<>();
    private PickOptions options;
    private Uri photoUri;
    private TextView confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PickerManager manager = PickerManager.getInstance();
        options = manager.getOptions() != null ? manager.getOptions() : new PickOptions.Builder().build();
        // The options are read before reset and set again after it, so this screen keeps using the
        // options it just read.
        manager.reset();
        manager.setOptions(options);
        if (savedInstanceState != null) {
            // The camera's target URI is restored after the activity is recreated, so
            // onActivityResult can still copy from it and delete it.
            photoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
        }
        if (options.isJustTakePhoto()) {
            // Only the first creation launches the camera; a recreated activity is already waiting
            // for that capture's result and shows no layout.
            if (savedInstanceState == null) {
                takePhoto();
            }
            return;
        }
        setContentView(R.layout.activity_picture_grid);
        confirmView = findViewById(R.id.tv_picker_confirm);
        findViewById(R.id.tv_picker_back).setOnClickListener(v -> finish());
        confirmView.setOnClickListener(v -> deliver(new ArrayList<>(manager.getSelectedItems())));
        RecyclerView grid = findViewById(R.id.rv_pictures);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new GridAdapter());
        manager.addListener((selected, item, isSelected) -> {
            // Each selection change rewrites the count label with the selected count and the
            // maximum, and it rebinds the whole grid so that every cell's marks match the manager.
            confirmView.setText(getString(R.string.picker_confirm_count, selected.size(), options.getPickMaxCount()));
            grid.getAdapter().notifyDataSetChanged();
        });
        confirmView.setText(getString(R.string.picker_confirm_count, 0, options.getPickMaxCount()));
        // Only the first folder the scanner returns is shown; an empty result leaves the grid
        // empty.
        new PictureScanner().startScan(this, folders -> {
            pictures.clear();
            if (!folders.isEmpty()) {
                pictures.addAll(folders.get(0).pictureItemList);
            }
            grid.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO_URI, photoUri);
    }

    /**
     * Inserts an empty JPEG entry in the shared image store so the camera app writes its output
     * there through EXTRA_OUTPUT. If the insert fails or no app handles the capture, the pick ends
     * as cancelled.
     */
    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (photoUri == null || intent.resolveActivity(getPackageManager()) == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        List<PictureItem> taken = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            try {
                taken.add(copyPhoto());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An OK result whose copy threw is handled like a cancel: the MediaStore entry is deleted
        // here, because the delete inside copyPhoto was never reached.
        if (taken.isEmpty()) {
            if (photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
            }
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            deliver(taken);
        }
    }

    /** Copies the camera's picture into the picker's folder. */
    private PictureItem copyPhoto() throws Exception {
        PickerGlobalConfig config = PickerManager.getInstance().getConfig();
        File folder = config != null && config.getPath() != null ? new File(config.getPath()) : getCacheDir();
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(photoUri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // After a successful copy the MediaStore entry is removed, so the photo is left only as
        // the file that is handed back.
        getContentResolver().delete(photoUri, null, null);
        PictureItem item = new PictureItem();
        item.pictureAbsPath = file.getAbsolutePath();
        item.pictureName = file.getName();
        item.pictureSize = (int) file.length();
        item.pictureMimeType = "image/jpeg";
        // Stores the modification time in seconds, because lastModified gives milliseconds.
        item.pictureAddTime = file.lastModified() / 1000;
        return item;
    }

    private void deliver(List<PictureItem> items) {
        Intent result = new Intent();
        // An ArrayList copy is passed through putExtra's Serializable overload, whatever List the
        // caller built.
        result.putExtra(EXTRA_RESULT, new ArrayList<>(items));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private class GridAdapter extends RecyclerView.Adapter<ItemPictureGridHolder> {
        @NonNull
        @Override
        public ItemPictureGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemPictureGridHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_picture_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemPictureGridHolder holder, int position) {
            PictureItem item = pictures.get(position);
            PickerManager manager = PickerManager.getInstance();
            boolean selected = manager.isSelected(item);
            holder.getPickView().setImageBitmap(thumbnail(item.pictureAbsPath));
            holder.getCoverView().setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.getSelectedView().setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // With a maximum of one or less, a tap returns that picture at once. Otherwise a
                // tap toggles the selection, reading it again at click time rather than using the
                // bound value. A new pick is ignored once the maximum is reached: with a maximum
                // of 9 and 9 selected, tapping an unselected cell does nothing.
                if (options.getPickMaxCount() <= 1) {
                    List<PictureItem> one = new ArrayList<>();
                    one.add(item);
                    deliver(one);
                } else if (manager.isSelected(item)) {
                    manager.updateSelection(item, false);
                } else if (manager.getSelectedCount() < options.getPickMaxCount()) {
                    manager.updateSelection(item, true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }
    }

    /**
     * Uses the same bounds-then-decode scheme with a 240 limit. For a 4000-pixel side the sample
     * size climbs to 16, because 4000/32 = 125 is the first quotient below 240, and the thumbnail
     * decodes at 250 pixels.
     */
    private static Bitmap thumbnail(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 240) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
