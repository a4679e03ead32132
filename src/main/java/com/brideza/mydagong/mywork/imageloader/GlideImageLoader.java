/*
 * Serves as the banner library's image loader, loading each banner path into its ImageView with
 * Glide and showing a default picture if loading fails.
 */
package com.brideza.mydagong.mywork.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 描述 : 自定义banner图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide's request is tied to the given context. The path is passed through as given, so it
        // may be anything Glide accepts.
        Glide.with(context).load(path).error(R.mipmap.img_workdefault).into(imageView);
    }
}
