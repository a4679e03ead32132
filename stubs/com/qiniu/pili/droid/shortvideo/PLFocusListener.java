// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, a native camera
// recorder and encoder that is not served): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

/** Told about the camera's focus. */
public interface PLFocusListener {
    void onManualFocusStart(boolean success);

    void onManualFocusStop(boolean success);

    void onManualFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
