/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package cn.finalteam.galleryfinal;

import android.support.v4.content.FileProvider;

public class GalleryFinalFileProvider extends FileProvider {
}
