package com.brideza.mydagong.mywork.main.feed;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

/** The choices of the video recorder; the page picks its settings from these by index. */
final class RecordConfig {
    private RecordConfig() {
    }

    /** Super slow, slow, normal, fast, super fast. */
    static final double[] recordSpeeds = {0.5, 0.75, 1.0, 1.5, 2.0};

    static final PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO[] previewSizeRatios = PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.values();

    static final PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL[] previewSizeLevels = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.values();

    static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL[] encodingSizeLevels = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.values();

    static final int[] encodingBitrates = VideoFragment.BITRATE_OPTIONS;

    /** Mono, stereo. */
    static final int[] channelCounts = {1, 2};
}
