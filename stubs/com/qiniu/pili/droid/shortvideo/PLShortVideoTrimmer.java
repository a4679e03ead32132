// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, a native camera
// recorder and encoder that is not served): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/** Reads frames of a video file: with no decoder here, each frame is a black picture. */
public class PLShortVideoTrimmer {
    private final String videoPath;

    public PLShortVideoTrimmer(Context context, String videoPath, String tempDir) {
        this.videoPath = videoPath;
    }

    public PLVideoFrame getVideoFrameByIndex(int index, boolean keyFrame) {
        return new PLVideoFrame(PLShortVideoRecorder.FRAME_WIDTH, PLShortVideoRecorder.FRAME_HEIGHT, 0);
    }

    /** Nothing to release: the stand-in opens no decoder. */
    public void destroy() {
    }
}
