// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, a native camera
// recorder and encoder that is not served): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Records a video in sections. There is no camera or encoder here: a section is the time between
 * beginSection and endSection, and joining the sections writes an empty file at the record
 * setting's path. Every callback the app registers is told, on the main thread.
 */
public class PLShortVideoRecorder {
    static final int FRAME_WIDTH = 480;
    static final int FRAME_HEIGHT = 854;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Long> sections = new ArrayList<>();
    private PLRecordStateListener stateListener;
    private PLFocusListener focusListener;
    private PLRecordSetting recordSetting;
    private PLCameraSetting cameraSetting;
    private double speed = 1;
    private long sectionStart = -1;
    private boolean concatCancelled;
    private int exposure;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        this.focusListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting video, PLAudioEncodeSetting audio, PLFaceBeautySetting beauty,
                        PLRecordSetting record) {
        this.cameraSetting = camera;
        this.recordSetting = record;
    }

    public void resume() {
        main.post(() -> {
            if (stateListener != null) {
                stateListener.onReady();
            }
        });
    }

    public void pause() {
        if (sectionStart >= 0) {
            endSection();
        }
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }

    public void setRecordSpeed(double speed) {
        this.speed = speed;
    }

    public void switchCamera() {
        PLCameraSetting.CAMERA_FACING_ID id = cameraSetting.getCameraId();
        cameraSetting.setCameraId(id == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
    }

    public boolean isFlashSupport() {
        return false;
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int value) {
        this.exposure = value;
    }

    public void setMusicFile(String path) {
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        main.post(() -> listener.onFrameCaptured(new PLVideoFrame(FRAME_WIDTH, FRAME_HEIGHT, total())));
    }

    private long total() {
        long sum = 0;
        for (long s : sections) {
            sum += s;
        }
        return sum;
    }

    /** Starts a section unless one is open or the longest video is reached. */
    public boolean beginSection() {
        if (sectionStart >= 0 || total() >= recordSetting.getMaxRecordDuration()) {
            return false;
        }
        sectionStart = System.currentTimeMillis();
        if (stateListener != null) {
            stateListener.onRecordStarted();
        }
        return true;
    }

    /** Ends the open section; its length (scaled by the speed) counts up to the longest video. */
    public boolean endSection() {
        if (sectionStart < 0) {
            return false;
        }
        long length = (long) ((System.currentTimeMillis() - sectionStart) * speed);
        sectionStart = -1;
        length = Math.min(length, recordSetting.getMaxRecordDuration() - total());
        if (stateListener != null) {
            stateListener.onRecordStopped();
        }
        if (length <= 0) {
            if (stateListener != null) {
                stateListener.onDurationTooShort();
            }
            return false;
        }
        sections.add(length);
        if (stateListener != null) {
            stateListener.onSectionIncreased(length, total(), sections.size());
            if (total() >= recordSetting.getMaxRecordDuration()) {
                stateListener.onRecordCompleted();
            }
        }
        return true;
    }

    public void deleteAllSections() {
        while (!sections.isEmpty()) {
            long removed = sections.remove(sections.size() - 1);
            if (stateListener != null) {
                stateListener.onSectionDecreased(removed, total(), sections.size());
            }
        }
    }

    /** Joins the sections into the record setting's file (empty here) and reports it. */
    public void concatSections(PLVideoSaveListener listener) {
        concatCancelled = false;
        main.post(() -> {
            if (concatCancelled) {
                listener.onSaveVideoCanceled();
                return;
            }
            File file = new File(recordSetting.getVideoFilepath());
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                listener.onSaveVideoFailed(-1);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(file.getAbsolutePath());
        });
    }

    public void cancelConcat() {
        concatCancelled = true;
    }
}
