/*
 * Gives a NineGridImageView its cells: subclasses fill each one with its item in onDisplayImage,
 * and generateImageView makes a centre-cropped ImageView unless overridden.
 */
package com.tt.baselib.ui.ninegridview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the image cells of a NineGridImageView.
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Centre-crop fills the square cell without stretching, cutting off what sticks out.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
