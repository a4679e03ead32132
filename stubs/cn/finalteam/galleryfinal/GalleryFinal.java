// Stand-in for GalleryFinal (not served): opens its picker (PhotoPickActivity: the phone's photos
// from MediaStore, or the camera) and hands the photos picked to the callback.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    static final int MODE_SINGLE = 1;
    static final int MODE_MULTI = 2;
    static final int MODE_CAMERA = 3;

    private static CoreConfig coreConfig;
    private static FunctionConfig currentConfig;
    private static OnHanlderResultCallback currentCallback;
    private static int currentRequestCode;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    static FunctionConfig getFunctionConfig() {
        return currentConfig;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_SINGLE, requestCode, config, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_MULTI, requestCode, config, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_CAMERA, requestCode, config, callback);
    }

    private static void open(int mode, int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (coreConfig == null || coreConfig.getContext() == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "请初始化GalleryFinal");
            }
            return;
        }
        if (config == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "FunctionConfig null");
            }
            return;
        }
        currentConfig = config;
        currentCallback = callback;
        currentRequestCode = requestCode;
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.MODE, mode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void deliver(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = currentCallback;
        currentCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(currentRequestCode, photos);
        }
    }

    static void fail(String message) {
        OnHanlderResultCallback callback = currentCallback;
        currentCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(currentRequestCode, message);
        }
    }
}
