/*
 * A Glide bitmap transformation that crops each loaded picture to a circle of the requested output
 * size, with one fixed cache identity shared by all instances.
 */
package app.util.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops a loaded picture to a circle (the avatars).
 */
public class ImageTransformation extends BitmapTransformation {
    /**
     * Fed to the disk cache key, so cached results of this crop are told apart from other
     * transformations of the same source.
     */
    private static final byte[] ID = "app.util.image.ImageTransformation".getBytes(StandardCharsets.UTF_8);

    public ImageTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal, and hashCode is the same for all of them, matching the fixed
        // key. Glide's memory cache therefore treats any two instances as one transformation.
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ImageTransformation.class.getName().hashCode();
    }
}
