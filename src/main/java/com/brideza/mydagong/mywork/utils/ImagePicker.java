/*
 * Opens the GalleryFinal multi-select gallery with the camera enabled and a cap of maxSelect
 * photos, then hands the chosen photo paths to the callback given at construction. The cap
 * defaults to 9 and can be changed before show is called; a cap of zero or less shows a toast
 * instead of opening the gallery.
 */
package com.brideza.mydagong.mywork.utils;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Picks up to a number of photos through GalleryFinal and hands their paths to the callback.
 */
public class ImagePicker {
    /**
     * Request code passed to GalleryFinal; the result handler here does not check it.
     */
    private static final int REQUEST_CODE = 1002;
    private final PickerCallback callback;
    private int maxSelect = 9;

    public interface PickerCallback {
        void onImagesPicked(List<String> photoList);
    }

    public ImagePicker(PickerCallback callback) {
        this.callback = callback;
    }

    public ImagePicker(PickerCallback callback, int maxSelect) {
        this.callback = callback;
        this.maxSelect = maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void show() {
        if (maxSelect <= 0) {
            ToastUtils.show("最多只能选择这么多图片了");
            return;
        }
        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(true).setMutiSelectMaxSize(maxSelect).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                List<String> paths = new ArrayList<>();
                for (PhotoInfo photo : resultList) {
                    paths.add(photo.getPhotoPath());
                }
                // An empty selection never reaches the callback.
                if (!paths.isEmpty()) {
                    callback.onImagesPicked(paths);
                }
            }

            // Failures are dropped, so the callback never hears of them.
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }
}
