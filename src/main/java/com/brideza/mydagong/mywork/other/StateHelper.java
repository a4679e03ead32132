package com.brideza.mydagong.mywork.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * The work badge (工牌) upload: asks for a photo from the camera or the album and hands the picked
 * picture's path to the listener, which uploads it.
 */
public class StateHelper {
    private static final int REQUEST_CODE_BADGE = 124;

    public interface PictureListener {
        void uploadPicture(String path);
    }

    private final Context context;
    private PictureListener pictureListener;

    public StateHelper(Context context) {
        this.context = context;
    }

    public void setPictureListener(PictureListener listener) {
        this.pictureListener = listener;
    }

    /** The work assistant tab's badge upload (上传考勤, or 更新 on the badge): as show(camera). */
    public void setWorkNumberViewed(boolean camera) {
        show(camera);
    }

    /** Offers camera or album; with camera false only the album. */
    public void show(boolean camera) {
        final FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(camera).build();
        if (!camera) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_BADGE, config, callback);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("上传工牌")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            GalleryFinal.openCamera(REQUEST_CODE_BADGE, config, callback);
                        } else {
                            GalleryFinal.openGallerySingle(REQUEST_CODE_BADGE, config, callback);
                        }
                    }
                })
                .show();
    }

    private final GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (requestCode == REQUEST_CODE_BADGE && resultList != null && !resultList.isEmpty()
                    && pictureListener != null) {
                pictureListener.uploadPicture(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
}
