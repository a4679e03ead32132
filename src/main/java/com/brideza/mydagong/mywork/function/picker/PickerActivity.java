/*
 * Shows a bottom-anchored sheet with take-photo, album and cancel buttons, and returns the chosen
 * image path to whoever started it. Each button first checks runtime permissions through
 * EasyPermissions. Once they are granted, it launches PickerManager with request code 100 for the
 * camera or 101 for the album. onActivityResult gathers the returned paths and, for camera shots,
 * triggers a media scan. Depending on needCrop, it then either sends the first image to
 * PictureCropActivity under code 102 or finishes at once. Every successful path ends with
 * RESULT_OK and an ArrayList under "pic_paths"; every other path ends with RESULT_CANCELED.
 */
package com.brideza.mydagong.mywork.function.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PickerActivity extends DgzsBaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Taking a photo checks camera and write-storage together, while album picking checks only
     * read-storage.
     */
    private static final String[] cameraAndStoragePermissions = new String[]{
            android.Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Decides, once a picture comes back, whether it goes through the crop screen (code 102) or is
     * returned directly.
     */
    private boolean needCrop = false;  //是否需要进行裁剪


    //使用这个方法启动此Activity，不需要从Activity再写startActivityForResult
    public static void start(Activity activity, int req) {
        // The caller's request code identifies this sheet's result; the zero-duration transition
        // makes the sheet appear without animation.
        Intent intent = new Intent(activity, PickerActivity.class);
        activity.startActivityForResult(intent, req);
        activity.overridePendingTransition(0, 0);
    }

    public static void start(Fragment fragment, int req) {
        // The result is delivered to the fragment's onActivityResult; the fragment must be
        // attached, since getActivity is used for the transition.
        Intent intent = new Intent(fragment.getContext(), PickerActivity.class);
        fragment.startActivityForResult(intent, req);
        fragment.getActivity().overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);

        // Full width, content height and bottom gravity make the window sit as a sheet over the
        // caller.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * With code 124, EasyPermissions calls this method again once all of its permissions are
     * granted, so the picker starts without a second tap.
     */
    @AfterPermissionGranted(124)
    private void takePicUseCamera() {
        if (EasyPermissions.hasPermissions(this, cameraAndStoragePermissions)) {

            // Camera-only, single-image picking; its result comes back with request code 100.
            PickOptions pickOptions = new PickOptions.Builder()
                    .setJustTakePhoto(true)
                    .setMultiMode(false)
                    .setPickMaxCount(1)
                    .setCanPreviewImg(true)
                    .setShowCamera(false)
                    .build();

            //start the picker to take a photo
            PickerManager.getInstance().startPicker(PickerActivity.this, 100, pickOptions);
        } else {
            EasyPermissions.requestPermissions(this, "拍摄需要使用相机和外部存储器", 124, cameraAndStoragePermissions);
        }
    }

    /**
     * Code 125 re-runs this method after read-storage is granted, just as 124 does for the camera.
     */
    @AfterPermissionGranted(125)
    private void choosePicFromStore() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Album-only, single-image picking with no camera tile; its result comes back with
            // request code 101.
            PickOptions pickOptions = new PickOptions.Builder()
                    .setJustTakePhoto(false)
                    .setMultiMode(false)
                    .setPickMaxCount(1)
                    .setCanPreviewImg(true)
                    .setShowCamera(false)
                    .build();
            //start the picker to choose an image from the album
            PickerManager.getInstance().startPicker(PickerActivity.this, 101, pickOptions);

        } else {
            EasyPermissions.requestPermissions(this, "相册需要使用外部存储器", 125, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * A denial leaves the sheet open so the user can pick another option or cancel.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what makes the @AfterPermissionGranted methods fire.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // No setResult is called here, so the caller receives the default RESULT_CANCELED;
                // a MessageEvent(6) is also posted on the default EventBus.
                finish();
                EventBus.getDefault().post(new MessageEvent(6));
                break;
            case R.id.tv_album:
                choosePicFromStore();
                break;
            case R.id.tv_take_photo:
                takePicUseCamera();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Because finish is overridden, every exit path, including the result branches, also skips
        // the close animation.
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled here; null data or any other code falls
        // to the cancel branch.
        if (null != data && (requestCode == 100 || requestCode == 101)) {
            // The picker returns a serialized list of PictureItem, and their absolute paths are
            // copied in order.
            List<PictureItem> tempList = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
            ArrayList<String> list = new ArrayList<>();
            //get pic list
            for (PictureItem pictureItem : tempList) {
                list.add(pictureItem.pictureAbsPath);
            }
            // An empty selection is reported as a cancellation rather than an empty OK result.
            if (list.isEmpty()) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                // 当选择拍照返回结果时,需要通知系统相册发生了变化，否则图片插入不到系统相册
                if (requestCode == 100) {
                    // Only the first path is scanned, which matches the maximum pick count of 1.
                    File file = new File(list.get(0));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    getApplicationContext().sendBroadcast(intent);
                }
                if (needCrop) {
                    // The crop produces an 800x800 output with a 200x200 rectangular focus box,
                    // and its result returns with code 102.
                    CropOptions cropOptions = new CropOptions.Builder().setOutPutX(800).setOutPutY(800)
                            .setStyle(CropImageView.Style.RECTANGLE)
                            .setFocusWidth(200).setFocusHeight(200).setSaveRectangle(true).build();
                    PictureCropActivity.start(this, tempList.get(0).pictureAbsPath, cropOptions, 102);
                } else {
                    // The result reuses the launching intent, so any extras the caller supplied
                    // come back alongside "pic_paths".
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("pic_paths", list);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        } else if (null != data && requestCode == 102) {   //图片裁剪
            String cropImgPath = data.getStringExtra("cropImgPath");
            ArrayList<String> list = new ArrayList<>();
            // The cropped path is wrapped in a one-element list so the caller reads "pic_paths"
            // the same way whether or not cropping happened.
            list.add(cropImgPath);
            Intent resultIntent = getIntent();
            resultIntent.putExtra("pic_paths", list);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            // A null result or an unknown request code closes the sheet as cancelled.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
