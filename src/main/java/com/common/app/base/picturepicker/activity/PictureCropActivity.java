/*
 * Shows one picture in a crop view with a focus frame sized from CropOptions. On confirm, it crops
 * to the options' output size, writes a JPEG and returns its absolute path under "cropImgPath"
 * with RESULT_OK. The start helpers pack the path and options into the intent, and onCreate reads
 * them back. Cancel, a null crop or a failed write finish without setting a result.
 */
package com.common.app.base.picturepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brideza.mydagong.mywork.R;
import com.common.app.base.picturepicker.helper.PickerGlobalConfig;
import com.common.app.base.picturepicker.helper.crop.CropOptions;
import com.common.app.base.picturepicker.helper.pick.PickerManager;
import com.common.app.base.picturepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Crops a picture to the options' frame and output size; the cropped file's path goes back under
 * "cropImgPath".
 */
public class PictureCropActivity extends AppCompatActivity {
    private static final String EXTRA_PATH = "picturePath";
    private static final String EXTRA_OPTIONS = "cropOptions";

    private CropImageView cropImageView;
    private CropOptions options;

    public static void start(Activity activity, String picturePath, CropOptions options, int requestCode) {
        activity.startActivityForResult(intent(activity, picturePath, options), requestCode);
    }

    public static void startForResult(Fragment fragment, String picturePath, CropOptions options, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext(), picturePath, options), requestCode);
    }

    private static Intent intent(android.content.Context context, String picturePath, CropOptions options) {
        Intent intent = new Intent(context, PictureCropActivity.class);
        intent.putExtra(EXTRA_PATH, picturePath);
        intent.putExtra(EXTRA_OPTIONS, options);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_crop);
        // Missing options fall back to the builder's defaults, so the rest of the screen reads
        // fields without null checks.
        options = (CropOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (options == null) {
            options = new CropOptions.Builder().build();
        }
        float density = getResources().getDisplayMetrics().density;
        cropImageView = findViewById(R.id.cv_crop_image);
        // The focus size is scaled by the screen density, and the cast truncates it: a width of
        // 300 at density 3.0 becomes a 900-pixel frame.
        cropImageView.setFocus(options.style, (int) (options.focusWidth * density), (int) (options.focusHeight * density));
        cropImageView.setImageBitmap(decode(getIntent().getStringExtra(EXTRA_PATH)));
        findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_crop_confirm).setOnClickListener(v -> save());
    }

    /**
     * Reads only the bounds first, then decodes with a power-of-two sample size chosen so that the
     * longer side ends up under 3200 pixels.
     */
    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, a 4000×3000 picture gives 4000/2 = 2000 ≥ 1600, so the sample size doubles
        // to 2. Then 4000/4 = 1000 ends the loop, and the picture decodes at 2000×1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1600) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private void save() {
        Bitmap cropped = cropImageView.crop(options.outPutX, options.outPutY);
        if (cropped == null) {
            finish();
            return;
        }
        PickerGlobalConfig config = PickerManager.getInstance().getConfig();
        // Writes to the picker's configured folder when one is set, otherwise to the app cache;
        // mkdirs is harmless when the folder already exists.
        File folder = config != null && config.getPath() != null ? new File(config.getPath()) : getCacheDir();
        folder.mkdirs();
        File file = new File(folder, "CROP_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100, and the stream is closed by try-with-resources before the path
            // is put in the result.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra("cropImgPath", file.getAbsolutePath());
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
