/*
 * Exposes saveImage to page JavaScript in a WebView and hands the image URL it carries to the
 * ImageSaveCallback given at construction.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.common.app.base.core.ValueCallback;
import com.google.gson.Gson;
import com.brideza.mydagong.mywork.entity.SaveImg;

public class NativeBusApi {
    private ImageSaveCallback api;

    public interface ImageSaveCallback {
        void onImageUrl(String url);
    }

    public NativeBusApi(ImageSaveCallback callback) {
        api = callback;
    }

    @JavascriptInterface
    public void saveImage(Object param, ValueCallback callback) {
        if (api != null) {
            // param must be non-null. Its string form is parsed as JSON into SaveImg, and a null
            // parse result is ignored.
            String params = param.toString();

            Gson gson = new Gson();
            SaveImg saveImg = gson.fromJson(params, SaveImg.class);
            Log.i("NativeBusApi", "Tyranny.saveImage 30: "+ saveImg);
            if (saveImg != null) {
                api.onImageUrl(saveImg.getImgUrl());
            }
        }
    }

}
