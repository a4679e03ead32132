// Stand-in for AdvancedLuban (me.shaohui.advancedluban, not served): the callback of a compression
// of several files.
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {
    void onStart();

    /** The compressed files, in the order they were given. */
    void onSuccess(List<File> files);

    void onError(Throwable e);
}
