// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, a native camera
// recorder and encoder that is not served): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

/** Told how joining the sections into one file goes. */
public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int code);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);

    void onRecordProgress(float percentage);
}
