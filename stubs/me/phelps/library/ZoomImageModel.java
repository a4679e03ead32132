// Stand-in for me.phelps.library's ZoomImageModel (no served artifact): one picture of the gallery.
package me.phelps.library;

import android.graphics.Rect;

public class ZoomImageModel {
    /** Where the picture sits on screen before it is zoomed. */
    public Rect rect;
    public String smallImagePath;
    public String bigImagePath;
}
