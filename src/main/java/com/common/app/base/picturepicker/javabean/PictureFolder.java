package com.common.app.base.picturepicker.javabean;

import java.util.List;

/**
 * A folder of the album with its pictures, newest first; the cover is the newest one.
 */
public class PictureFolder {
    public String folderName;
    public String folderAbsPath;
    public PictureItem folderCover;
    public List<PictureItem> pictureItemList;
}
