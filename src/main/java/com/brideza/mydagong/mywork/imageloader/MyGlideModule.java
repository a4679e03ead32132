/*
 * Sets Glide's global caches when Glide builds itself. It does not register any extra components.
 * The memory cache and bitmap pool are both sized at 1.2 times the defaults that Glide computes
 * for this device. The disk cache lives in the app's internal cache directory. View tags are moved
 * to a dedicated id so Glide can share views that also use setTag.
 */
package com.brideza.mydagong.mywork.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.brideza.mydagong.mywork.R;

/**
 * 描述 : Glide缓存
 */
public class MyGlideModule implements GlideModule {
    /**
     * The byte limit for the internal disk cache. It is read only inside applyOptions, so a change
     * has effect only if made before Glide is built.
     */
    public static int diskCacheSize=504857600;//图片磁盘缓存大小

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // 使用单独的tag id，避免与View自身的tag冲突
        ViewTarget.setTagId(R.id.glide_tag_id);

        int memoryCacheSize;
        int bitmapPoolSize;
        // 自定义内存和图片池大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        memoryCacheSize = calculator.getMemoryCacheSize();// 获取默认Glide内存缓存大小
        bitmapPoolSize = calculator.getBitmapPoolSize();// 获取默认Glide图片池缓存大小

        // 设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache((int) (memoryCacheSize * 1.2)));// 设置默认Glide内存缓存大小的1.2倍
        // 设置图片池大小
        builder.setBitmapPool(new LruBitmapPool((int) (bitmapPoolSize * 1.2)));//设置默认Glide图片池缓存大小的1.2倍

        // 设置磁盘缓存大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // nothing to do here
    }
}
