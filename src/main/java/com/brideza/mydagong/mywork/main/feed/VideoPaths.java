package com.brideza.mydagong.mywork.main.feed;

import android.os.Environment;

/** Where the short video, its sections and its pictures are kept. */
final class VideoPaths {
    private VideoPaths() {
    }

    static final String baseDir = Environment.getExternalStorageDirectory() + "/wdVideo/";
    static final String cacheDir = baseDir + "cache";
    static final String tempDir = baseDir + "temp";
    static final String videoFilePath = baseDir + "wdVideo.mp4";
    static final String framePath = baseDir + "captured_frame.jpg";
}
