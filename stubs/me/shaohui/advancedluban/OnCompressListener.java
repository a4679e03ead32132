// Stand-in for AdvancedLuban (me.shaohui.advancedluban, not served): the callback of a compression
// of one file.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** The compressed file. */
    void onSuccess(File file);

    void onError(Throwable e);
}
