package com.brideza.mydagong.mywork.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.brideza.mydagong.mywork.listener.AudioPlayListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Records voice notes (AAC) and plays them: one at a time, telling the listener when a note starts
 * and stops; while recording, the first of the level views show the microphone's level.
 */
public class AudioRecorder {
    /** Where the pages put their recordings. */
    public static final String RECORD_DIR = Environment.getExternalStorageDirectory() + "/record/";
    private final List<? extends View> levelViews;
    private final AudioPlayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private MediaRecorder recorder;
    private String recordPath = "";

    public AudioRecorder(List<? extends View> levelViews, AudioPlayListener listener) {
        this.levelViews = levelViews;
        this.listener = listener;
    }

    public void init() {
        if (player == null) {
            player = new MediaPlayer();
        }
    }

    /** Plays the note at this path (a file or URL); a note already playing stops first. */
    public void play(String path) {
        init();
        stop();
        try {
            player.reset();
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) {
                    listener.startPlayAnim();
                }
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.stopPlayAnim();
                }
            });
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            ToastUtils.show("语音播放失败");
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
            if (listener != null) {
                listener.stopPlayAnim();
            }
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Starts recording into this file (its folder is made). */
    public void startRecord(String path) {
        stopRecord();
        new File(path).getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            recordPath = path;
            showLevel();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            recordPath = "";
        }
    }

    private void showLevel() {
        if (recorder == null) {
            return;
        }
        int amplitude = recorder.getMaxAmplitude();
        double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
        // 1 bar under 40 dB, then one more each 10 dB (5 dB from 60 dB on), 7 at 75 dB.
        int bars = db < 40 ? 1 : db < 60 ? (int) (db - 20) / 10 : db < 75 ? 4 + (int) (db - 60) / 5 : 7;
        for (int i = 0; i < levelViews.size(); i++) {
            levelViews.get(i).setVisibility(i < bars ? View.VISIBLE : View.GONE);
        }
        handler.postDelayed(this::showLevel, 200);
    }

    /** Ends the recording; a take too short to hold audio leaves no file. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            new File(recordPath).delete();
        } finally {
            recorder.release();
            recorder = null;
        }
    }

    /** The last recording, or "" when it left no audio. */
    public String getRecordPath() {
        File file = new File(recordPath);
        return file.isFile() && file.length() > 0 ? recordPath : "";
    }

    /** Ends the recording and deletes this file. */
    public void discardRecord(String path) {
        stopRecord();
        new File(path).delete();
        recordPath = "";
    }

    /** Stops playing and recording (the page is left). */
    public void stopAll() {
        stop();
        stopRecord();
    }
}
