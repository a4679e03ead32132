package com.common.app.base.picturepicker.javabean;

import java.io.Serializable;

/**
 * One picture of the device's album, or one just taken. Two items are the same picture when they
 * have the same path.
 */
public class PictureItem implements Serializable {
    public String pictureName;
    public String pictureAbsPath;
    public int pictureSize;
    public int pictureWidth;
    public int pictureHeight;
    public String pictureMimeType;
    public long pictureAddTime;

    @Override
    public boolean equals(Object o) {
        return o instanceof PictureItem && pictureAbsPath != null
                && pictureAbsPath.equalsIgnoreCase(((PictureItem) o).pictureAbsPath);
    }

    @Override
    public int hashCode() {
        return pictureAbsPath == null ? 0 : pictureAbsPath.toLowerCase().hashCode();
    }
}
