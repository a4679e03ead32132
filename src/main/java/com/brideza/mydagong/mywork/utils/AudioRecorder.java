package com.brideza.mydagong.mywork.utils;

import android.media.MediaPlayer;
import android.view.View;

import com.brideza.mydagong.mywork.listener.AudioPlayListener;

import java.io.IOException;
import java.util.List;

/**
 * Plays voice notes: one at a time, telling the listener when a note starts and stops (its
 * level views are the wave shown while recording).
 */
public class AudioRecorder {
    private final List<? extends View> levelViews;
    private final AudioPlayListener listener;
    private MediaPlayer player;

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
}
