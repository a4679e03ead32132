/*
 * A nine-picture grid of photo paths that notifies a listener after a photo is removed. Paths are
 * read and set through the base adapter's data list.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.content.Context;

import com.brideza.mydagong.mywork.adapter.NineImageAdapter;

import java.util.ArrayList;
import java.util.List;

import frame.havery.com.ui.utils.ImageLoaderTools;

/**
 * The photo grid of version C: the nine-picture grid, telling which photo the user took out.
 */
public class ImageGridAdapter extends NineImageAdapter {

    /**
     * Called with the position the photo held before removal.
     */
    public interface OnPhotoRemoveListener {
        void onPhotoRemoved(int position);
    }

    private OnPhotoRemoveListener onPhotoRemoveListener;

    public ImageGridAdapter(Context context, boolean isShow) {
        super(context, isShow, ImageLoaderTools.getInstance(context));
    }

    public void setOnPhotoRemoveListener(OnPhotoRemoveListener listener) {
        onPhotoRemoveListener = listener;
    }

    public List<String> getPhotoPaths() {
        // Returns the base adapter's data list directly.
        return getDatas();
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        setDatas(paths);
    }

    @Override
    public void removeItem(int position) {
        // The base removal runs first, so the listener sees the grid already without the photo.
        super.removeItem(position);
        if (onPhotoRemoveListener != null) {
            onPhotoRemoveListener.onPhotoRemoved(position);
        }
    }
}
