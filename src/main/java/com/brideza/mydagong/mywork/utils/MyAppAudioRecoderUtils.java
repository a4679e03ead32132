/*
 * Records microphone audio to an AAC file and plays local or remote audio through one reusable
 * MediaPlayer, reporting playback outcomes to a RetryListener. While a recording runs, a Handler
 * polls the recorder's amplitude every 200 ms, converts it to decibels and shows a matching number
 * of level views. startRecord sets filePath only after the recorder really starts. stopRecord or
 * cancelRecord then ends it, and getFilePath reports the file only if it exists and is non-empty.
 * closeAllWhenExit releases both the player and the recorder.
 */
package com.brideza.mydagong.mywork.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.callback.RetryListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyAppAudioRecoderUtils {

    /**
     * 1000 * 60 * 10 = 600000 ms; the recorder is given this as its maximum duration in
     * startRecord.
     */
    public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长1000*60*10;  10 分钟
    private MediaRecorder mMediaRecorder;
    private String filePath;
    private MediaPlayer mediaPlayer;
    private long startTime;
    private long endTime;
    private ArrayList<String> list = new ArrayList<>();
    private final String FILE_NAME = "wodaAudio"+System.currentTimeMillis();
    /**
     * LOCAL and NET select how startPlay reads its path: as a file path or as a parsed URI.
     */
    public static int LOCAL = 1;
    public static int NET= 2;
    private Handler handler = new Handler();
    private double db = 0;
    /**
     * Static, so each constructor call overwrites it for every instance.
     */
    public static String FolderPath = Environment.getExternalStorageDirectory() + "/record/";
    /**
     * Divisor for the raw amplitude; with 1 the ratio equals the amplitude itself.
     */
    private int BASE = 1;
    private List<View> soundViews;
    private RetryListener playAudioListenerCallBack;

    /**
     * Returns an empty string unless a file exists at filePath with at least one byte, so callers
     * can treat "" as no recording.
     */
    public String getFilePath() {
        if (filePath == null) {
            return "";
        }
        File file = new File(filePath);
        if (file.exists()  && file.length() > 0){
            return filePath;
        } else {
            return "";
        }
    }

    /**
     * The views drive the level meter, and the callback is called without a null check during
     * playback, so it must be non-null before startPlay runs.
     */
    public MyAppAudioRecoderUtils(List<View> soundViews,RetryListener playAudioListenerCallBack){
        this(Environment.getExternalStorageDirectory() + "/record/");
        this.soundViews = soundViews;
        this.playAudioListenerCallBack = playAudioListenerCallBack;
    }

    /**
     * Creates the folder, with any missing parents, before publishing it in the static field.
     */
    public MyAppAudioRecoderUtils(String FolderPath) {

        File file = new File(FolderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        MyAppAudioRecoderUtils.FolderPath = FolderPath;
    }


    public void createdMM() {
    }

    /**
     * 开始录音
     */
    public void startRecord(String path) {
        // Reuses an existing recorder; after stopRecord or a failed start the field is null, so a
        // new one is built here.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder requires source, output format and encoder to be set in this order,
            // and the output file set, before prepare and start.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(path);
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            // Begins the 200 ms amplitude polling loop, which runs while mMediaRecorder stays
            // non-null.
            updateMicStatus();
            filePath = path;//只有在真正开启时才能给实体路径赋值
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // On any start failure the recorder is released and nulled, and filePath keeps its
            // earlier value.
            releaseRecodePlayerInTryCatch();
        } catch (IOException e) {
            e.printStackTrace();
            releaseRecodePlayerInTryCatch();
        }
    }

    /**
     * @method
     * @description 停止录音
     */
    public long stopRecord() {
        // Returns 0 when no recorder exists, e.g. when stop is called twice or after a failed
        // start.
        if (mMediaRecorder == null) {
            return 0;
        }
        endTime = System.currentTimeMillis();
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured; the
            // catch then only releases the recorder and deletes the partial file.
            releaseRecodePlayer();
        } catch (RuntimeException e) {
            e.printStackTrace();
            releaseRecodePlayerInTryCatch();
            File file = null;
            try {
                file = new File(filePath);
            } catch (Exception ex){
                ex.printStackTrace();
            }
            if (file != null && file.exists()){
                file.delete();
            }
        } finally {
            // Nulling here also ends the polling loop at its next 200 ms check.
            mMediaRecorder = null;
        }
        // Elapsed milliseconds between start and stop, e.g. a start at 1000 and a stop at 6500
        // give 5500.
        return endTime - startTime;
    }

    private void releaseRecodePlayer() {
        if (mMediaRecorder == null) {
            return;
        }
        mMediaRecorder.stop();
        mMediaRecorder.release();
    }

    private void releaseRecodePlayerInTryCatch() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
        mMediaRecorder = null;
    }

    /**
     * Stops and releases the recorder; if stop throws, it is only released. The recorder is null
     * afterwards in every case.
     */
    private void releaseRecorderSafely() {
        try {
            releaseRecodePlayer();
        } catch (RuntimeException e) {
            releaseRecodePlayerInTryCatch();
        } finally {
            mMediaRecorder = null;
        }
    }

    /**
     * Deletes the file at the given path, not necessarily filePath, then sets filePath to "" so
     * getFilePath returns "".
     */
    public void cancelRecord(String path) {
        releaseRecorderSafely();
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        filePath = "";

    }

    /**
     * 更新麦克状态
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            // Example: an amplitude of 1000 gives ratio 1000 and 20 * log10(1000) = 60 dB, which
            // getIndex maps to 4 views.
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;

            // At a ratio of 1 or less, db keeps its previous value, so silence keeps the last
            // level shown.
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);//分贝
            }

            // Each run schedules the next, so the loop reschedules itself until the recorder is
            // null.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateSoundUI(db);
                    updateMicStatus();
                }
            }, 200);
        }
    }

    /**
     * Shows the first index views and hides the rest, e.g. index 3 with seven views shows views 0
     * to 2.
     */
    private void updateSoundUI(double db) {
        if (soundViews == null) {
            return;
        }
        int index = getIndex(db);
        for (int i = 0; i < soundViews.size(); i++) {
            if (i < index) {
                soundViews.get(i).setVisibility(View.VISIBLE);
            } else {
                soundViews.get(i).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maps decibels to a count from 1 to 7; anything under 30 dB also yields 1, so at least one
     * view always stays visible.
     */
    private int getIndex(double db) {
        int index = 1;
        if (db >= 30 && db < 40) {
            index = 1;
        } else if (db >= 40 && db < 50) {
            index = 2;
        } else if (db >= 50 && db < 60) {
            index = 3;
        } else if (db >= 60 && db < 65) {
            index = 4;
        } else if (db >= 65 && db < 70) {
            index = 5;
        } else if (db >= 70 && db < 75) {
            index = 6;
        } else if (db >= 75) {
            index = 7;
        }
        return index;
    }


    /**
     * Plays only if the file exists; for a missing file it stops any current playback instead.
     */
    public void playAudio(String path) {
        File file = new File(path);
        if (file.exists()) {
            startPlay(path);
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                releaseMediaPlayer();
            }
        }
    }


    /**
     * 关闭播放器如果正在播放的话
     */
    public void stopPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            releaseMediaPlayer();
        }
    }

    public void startPlay(String path) {
        startPlay(path,LOCAL);
    }

    /**
     * A call while audio is playing acts as a stop: it releases the player, calls onSuccess and
     * returns without starting the new path. Completion and errors also call onSuccess, while a
     * successful start calls onError.
     */
    public void startPlay(String path, final int localOrNet) {
        try {

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                if (mediaPlayer.isPlaying()) {
                    releaseMediaPlayer();
                    playAudioListenerCallBack.onSuccess();
                    return;
                }
            }

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Network sources are opened as a URI through the application context on the music
            // stream.
            if (localOrNet == NET) {
                Uri myUri = Uri.parse(path); // initialize Uri here
                mediaPlayer.setDataSource(WodedagongApp.getInstance().getApplicationContext(), myUri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                mediaPlayer.setDataSource(path);
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releaseMediaPlayer();
                    playAudioListenerCallBack.onSuccess();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseMediaPlayer();
                    playAudioListenerCallBack.onSuccess();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });

            mediaPlayer.setLooping(false);
            if (localOrNet == NET) {
                // Remote sources prepare asynchronously and start in onPrepared; local files below
                // prepare synchronously and start at once.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        float maxVolume = 1;
                        mediaPlayer.setVolume(maxVolume, maxVolume);
                        playAudioListenerCallBack.onError();
                    }
                });

            } else {
                mediaPlayer.prepare();
                mediaPlayer.start();
                float maxVolume = 1;
                mediaPlayer.setVolume(maxVolume, maxVolume);
                playAudioListenerCallBack.onError();
            }
        } catch (IOException e) {
            e.printStackTrace();
            releaseMediaPlayer();
        }
    }


    /**
     * Stops, resets and releases the player, then nulls it; a null player makes this a no-op.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;

    }

    private void releaseMediaNetPlayer() {
    }


    /**
     * Deletes the last started recording but leaves filePath set, so getFilePath then returns ""
     * because the file is gone.
     */
    public void deleteAudioTemp() {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Releases the player first, then the recorder; each release tolerates a null field.
     */
    public void closeAllWhenExit() {
        releaseMediaPlayer();
        releaseRecorderSafely();
        releaseMediaNetPlayer();
    }


    public void playNet(String path) {
    }

    public void stopPlayNet() {
    }

}
