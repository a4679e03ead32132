/*
 * Keeps one process-wide holder for the preview's picture loader. init stores the loader and
 * getLoader returns it. The loader stays null until init runs, so init must be called before any
 * preview draws.
 */
package com.brideza.mydagong.mywork.imagepreview;

import com.brideza.mydagong.mywork.imageloader.ImagePreviewCallback;

/**
 * Holds the loader the image preview draws with (BaseApplication sets it).
 */
public class ImagePreviewManager {
    private static final ImagePreviewManager INSTANCE = new ImagePreviewManager();
    private ImagePreviewCallback loader;

    public static ImagePreviewManager getInstance() {
        return INSTANCE;
    }

    public void init(ImagePreviewCallback loader) {
        this.loader = loader;
    }

    public ImagePreviewCallback getLoader() {
        return loader;
    }
}
