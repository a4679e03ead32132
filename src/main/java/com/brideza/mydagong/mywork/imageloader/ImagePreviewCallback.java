/*
 * Draws the preview's pictures with Glide: one method loads a path into an image view, the other
 * empties Glide's memory cache for the given context.
 */
package com.brideza.mydagong.mywork.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * How the image preview draws its pictures: Glide.
 */
public class ImagePreviewCallback {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
