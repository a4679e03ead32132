/*
 * Opens GalleryFinal's single-photo picker, with the camera enabled, and passes the first photo
 * returned to the host. The host is cast to PhotoPickListener when this object is built. Each
 * photo picked is also added to selectedPhotos, a list that keeps growing across calls to
 * openAlbum.
 */
package com.brideza.mydagong.mywork.utils;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Picks one photo (from the album, or the camera) through GalleryFinal for a screen that listens
 * (the host, an activity or fragment implementing {@link PhotoPickListener}).
 */
public class AvatarPicker {
    /**
     * This fixed code is sent with every open and is never checked in the callbacks.
     */
    private static final int REQUEST_CODE = 1001;
    private final PhotoPickListener listener;
    private final int maxCount;
    private final List<String> selectedPhotos = new ArrayList<>();

    /** Gets the photo picked. */
    public interface PhotoPickListener {
        void onPhotoPicked(String path);
    }

    public AvatarPicker(Object host, int maxCount) {
        // A host that does not implement PhotoPickListener throws ClassCastException here, when
        // the object is built, not when a photo is picked.
        this.listener = (PhotoPickListener) host;
        this.maxCount = maxCount;
    }

    /**
     * Returns the live list, so changes the caller makes affect later additions.
     */
    public List<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void openAlbum() {
        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(true).setMutiSelectMaxSize(maxCount).build();
        GalleryFinal.openGallerySingle(REQUEST_CODE, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only the first result is used, even if several come back.
                if (resultList != null && !resultList.isEmpty()) {
                    String path = resultList.get(0).getPhotoPath();
                    selectedPhotos.add(path);
                    listener.onPhotoPicked(path);
                }
            }

            // A failure, or the user cancelling, gives no callback to the host.
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }
}
