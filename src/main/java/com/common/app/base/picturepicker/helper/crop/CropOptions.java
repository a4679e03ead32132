/*
 * Immutable crop settings built through Builder, which starts from defaults of 800 x 800 output, a
 * 200 x 200 rectangular frame and saveRectangle on. Each setter overwrites one field and returns
 * the builder for chaining, and build() copies the fields into final public fields. Being
 * Serializable, with an enum style, an instance can be put into a Bundle or Intent extra.
 */
package com.common.app.base.picturepicker.helper.crop;

import com.common.app.base.picturepicker.view.CropImageView;

import java.io.Serializable;

/**
 * Options of a crop: the focus frame's size (dp) and shape, and the output size in pixels.
 */
public class CropOptions implements Serializable {
    public final int outPutX;
    public final int outPutY;
    public final CropImageView.Style style;
    public final int focusWidth;
    public final int focusHeight;
    public final boolean saveRectangle;

    /**
     * Copies every builder field once, so changing the builder after build() does not alter an
     * instance already built.
     */
    private CropOptions(Builder builder) {
        outPutX = builder.outPutX;
        outPutY = builder.outPutY;
        style = builder.style;
        focusWidth = builder.focusWidth;
        focusHeight = builder.focusHeight;
        saveRectangle = builder.saveRectangle;
    }

    public static class Builder {
        private int outPutX = 800;
        private int outPutY = 800;
        private CropImageView.Style style = CropImageView.Style.RECTANGLE;
        private int focusWidth = 200;
        private int focusHeight = 200;
        private boolean saveRectangle = true;

        public Builder setOutPutX(int outPutX) {
            this.outPutX = outPutX;
            return this;
        }

        public Builder setOutPutY(int outPutY) {
            this.outPutY = outPutY;
            return this;
        }

        public Builder setStyle(CropImageView.Style style) {
            this.style = style;
            return this;
        }

        public Builder setFocusWidth(int focusWidth) {
            this.focusWidth = focusWidth;
            return this;
        }

        public Builder setFocusHeight(int focusHeight) {
            this.focusHeight = focusHeight;
            return this;
        }

        public Builder setSaveRectangle(boolean saveRectangle) {
            this.saveRectangle = saveRectangle;
            return this;
        }

        public CropOptions build() {
            return new CropOptions(this);
        }
    }
}
