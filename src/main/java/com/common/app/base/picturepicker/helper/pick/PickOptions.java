/*
 * Immutable settings for one picture pick, built through Builder. The count given to the
 * constructor sets the limit, the setters fill the flags, which stay false unless set, and build()
 * copies everything into final fields read through the getters. getDefaultOptions is the shortcut
 * for a plain album pick whose multi-select is on only when more than one picture is allowed.
 */
package com.common.app.base.picturepicker.helper.pick;

/**
 * Options of one pick: take a photo only, or choose from the album up to pickMaxCount pictures.
 */
public class PickOptions {
    private final boolean justTakePhoto;
    private final boolean multiMode;
    private final int pickMaxCount;
    private final boolean canPreviewImg;
    private final boolean showCamera;

    private PickOptions(Builder builder) {
        justTakePhoto = builder.justTakePhoto;
        multiMode = builder.multiMode;
        pickMaxCount = builder.pickMaxCount;
        canPreviewImg = builder.canPreviewImg;
        showCamera = builder.showCamera;
    }

    /** Album pick of up to count pictures. */
    public static PickOptions getDefaultOptions(int count) {
        // For example, count 1 gives single mode and count 9 gives multi mode with a limit of 9;
        // justTakePhoto, canPreviewImg and showCamera stay false in both.
        return new Builder(count).setMultiMode(count > 1).build();
    }

    public boolean isJustTakePhoto() {
        return justTakePhoto;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public int getPickMaxCount() {
        return pickMaxCount;
    }

    public boolean isCanPreviewImg() {
        return canPreviewImg;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public static class Builder {
        private boolean justTakePhoto;
        private boolean multiMode;
        private int pickMaxCount;
        private boolean canPreviewImg;
        private boolean showCamera;

        /**
         * A builder made without a count allows one picture.
         */
        public Builder() {
            this(1);
        }

        public Builder(int pickMaxCount) {
            this.pickMaxCount = pickMaxCount;
        }

        public Builder setJustTakePhoto(boolean justTakePhoto) {
            this.justTakePhoto = justTakePhoto;
            return this;
        }

        public Builder setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        /**
         * Overrides the count given to the constructor; multiMode is not adjusted to match it.
         */
        public Builder setPickMaxCount(int pickMaxCount) {
            this.pickMaxCount = pickMaxCount;
            return this;
        }

        public Builder setCanPreviewImg(boolean canPreviewImg) {
            this.canPreviewImg = canPreviewImg;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public PickOptions build() {
            return new PickOptions(this);
        }
    }
}
