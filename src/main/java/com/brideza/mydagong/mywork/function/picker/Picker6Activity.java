/*
 * Small window docked at the bottom that lets the user take one photo or pick from the gallery,
 * then returns the chosen file paths. The launcher passes how many pictures it already holds, and
 * the room left is 6 minus that count. Each option checks its runtime permissions through
 * EasyPermissions, then hands off to PickerManager with request code 100 for the camera or 101 for
 * the gallery. onActivityResult turns the returned PictureItem list into absolute paths and can
 * pass through a crop screen (code 102). It returns the paths under "pic_paths" with RESULT_OK, or
 * RESULT_CANCELED when nothing came back.
 */
package com.brideza.mydagong.mywork.function.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.common.app.base.picturepicker.activity.PictureCropActivity;
import com.common.app.base.picturepicker.helper.crop.CropOptions;
import com.common.app.base.picturepicker.helper.pick.PickOptions;
import com.common.app.base.picturepicker.helper.pick.PickerManager;
import com.common.app.base.picturepicker.javabean.PictureItem;
import com.common.app.base.picturepicker.view.CropImageView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class Picker6Activity extends DgzsBaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * 拍照，需要的危险权限列表
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * When true, the first picked image goes to the crop screen instead of being returned
     * directly.
     */
    private boolean needCrop=false ;
    /**
     * Number of pictures the caller already has, read from the "size" extra with default 0. For
     * example, 2 leaves room for 4.
     */
    private int pickSize;

    public static void startPicker(Fragment fragment, int requestCode, int pickSize) {
        Intent intent = new Intent(fragment.getContext(), Picker6Activity.class);
        intent.putExtra("size", pickSize);
        fragment.startActivityForResult(intent, requestCode);
        // requireNonNull throws if the fragment is detached. That is caught and printed so the
        // launch itself still stands, only without suppressing the animation.
        try {
            Objects.requireNonNull(fragment.getActivity()).overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_picker6);
        // With BOTTOM gravity the window sits as a strip at the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Read once here. Both pick methods compute their limit from it.
        pickSize = getIntent().getIntExtra("size", 0);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_open_picker).setOnClickListener(this);
        findViewById(R.id.tv_cancel_picker).setOnClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    /**
     * The annotation code matches the request code below, so EasyPermissions calls this method
     * again once both permissions are granted.
     */
    @AfterPermissionGranted(124)
    private void takePicUseCamera() {
        if (EasyPermissions.hasPermissions(this, CAMERA_PERMISSIONS)) {
            // Camera mode always takes a single photo, because the max count is 1 whatever room is
            // left.
            PickOptions options = new PickOptions.Builder(6 - pickSize)
                    .setJustTakePhoto(true)
                    .setMultiMode(false)
                    .setPickMaxCount(1)
                    .setCanPreviewImg(true)
                    .setShowCamera(false)
                    .build();
            PickerManager.getInstance().startPicker(this, 100, options);
        } else {
            EasyPermissions.requestPermissions(this, "拍摄需要使用相机和外部存储器",
                    124, CAMERA_PERMISSIONS);
        }
    }

    @AfterPermissionGranted(125)
    private void choosePicFromStore() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PickerManager pickerManager = PickerManager.getInstance();
            // With pickSize 2 this gives 4, the most the gallery may return.
            int sizeLeft = 6 - pickSize;
            Log.i("Picker6Activity", "Debug.choosePicFromStore 129: " + (6 - pickSize));
            PickOptions options = new PickOptions.Builder(6 - pickSize)
                    .setPickMaxCount(sizeLeft)
                    .setJustTakePhoto(false)
                    .setMultiMode(false)
                    .setCanPreviewImg(true)
                    .setShowCamera(false)
                    .build();
            // Starts the gallery with request code 101 and the remaining count, matching the check
            // in onActivityResult.
            pickerManager.startPicker(this, 101, 6 - pickSize);
        } else {
            EasyPermissions.requestPermissions(this, "相册需要使用外部存储器",
                    125, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_picker:
                //打开相册
                choosePicFromStore();
                break;
            case R.id.tv_cancel_picker:
                finish();
                // No result is set, so the caller receives the default RESULT_CANCELED, and
                // listeners get a MessageEvent with code 6.
                EventBus.getDefault().post(new MessageEvent(6));
                break;
            case R.id.tv_take_photo:
                //打开相机
                takePicUseCamera();
                break;
        }
    }

    @Override
    public void finish() {
        // Every close, including the cancel and result paths, skips the exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker codes are handled here. Crop results and everything else fall
        // through to the branches below.
        if (data != null && (requestCode == 100 || requestCode == 101)) {
            @SuppressWarnings("unchecked")
            List<PictureItem> pictureItems = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
            ArrayList<String> result = new ArrayList<>();
            for (PictureItem item : pictureItems) {
                result.add(item.pictureAbsPath);
            }
            // An empty pick is treated as a cancel rather than an empty RESULT_OK.
            if (result.isEmpty()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            // Only the camera path broadcasts a media-scanner request, and only for the first
            // path, since that mode returns one photo.
            if (requestCode == 100) {
                //将一张照片保存到图库
                File file = new File(result.get(0));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                getApplicationContext().sendBroadcast(intent);
            }

            if (needCrop) {
                  // The crop produces an 800x800 rectangle from a 200x200 focus frame and uses
                  // only the first picked image.
                  CropOptions cropOptions = new CropOptions.Builder()
                .setOutPutX(800)
                        .setOutPutY(800)
                        .setStyle(CropImageView.Style.RECTANGLE)
                        .setFocusWidth(200)
                        .setFocusHeight(200)
                        .setSaveRectangle(true)
                        .build();
                PictureCropActivity.start(this, pictureItems.get(0).pictureAbsPath, cropOptions, 102);
            } else {
                Intent intent = getIntent();
                Log.i("Picker6Activity", "Debug.onActivityResult 205: "+ Arrays.toString(result.toArray()));
                // The paths are added to the launching intent and returned. For example, two
                // gallery picks give an ArrayList of two absolute paths.
                intent.putExtra("pic_paths", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (data != null && requestCode == 102) {
            // The crop screen returns one path, wrapped in a one-item list so the caller reads
            // "pic_paths" the same way.
            String filepath = data.getStringExtra("cropImgPath");
            ArrayList<String> result = new ArrayList<>();
            result.add(filepath);
            Intent intent = getIntent();
            intent.putExtra("pic_paths", result);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Reached when data is null or the request code is unknown, so the caller always gets
            // a result and the window closes.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }


}
