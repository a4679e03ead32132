/*
 * Records one voice note at a time. pending is the file being recorded and becomes recording on
 * stopRecord, replacing and deleting any earlier note. The wave bars are driven by a main-thread
 * runnable that samples loudness every WAVE_INTERVAL_MS until stopRecorder removes it and resets
 * the bars. Playback releases its player on completion or on stop and tells the listener when it
 * starts and stops. release should be called when the screen goes away, so recorder, player and
 * pending ticks are all freed.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.brideza.mydagong.mywork.listener.RecordListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Records one voice note (AAC in the cache folder) while the wave bars follow the loudness, keeps
 * it until deleted or replaced, and plays it back, telling the listener when playing starts and
 * stops.
 */
public class VoiceRecorder {
    private static final String TAG = "VoiceRecorder";
    private static final long WAVE_INTERVAL_MS = 100;

    private final List<View> waveViews;
    private final RecordListener listener;
    private final Context context;
    /**
     * Wave ticks run on the main thread because they change view scales.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * The note kept after stopRecord; null when there is none.
     */
    private File recording;
    /**
     * The file of the recording in progress; null when not recording or after a failure.
     */
    private File pending;

    private final Runnable waveTick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            // getMaxAmplitude gives the peak since the previous call. Example: 8000 gives level
            // 0.5, and anything at or above 16000 is capped at 1.
            float level = Math.min(1f, recorder.getMaxAmplitude() / 16000f);
            for (int i = 0; i < waveViews.size(); i++) {
                // The middle bars move most.
                float weight = 1f - Math.abs(i - (waveViews.size() - 1) / 2f) / waveViews.size();
                waveViews.get(i).setScaleY(0.3f + level * weight);
            }
            // The runnable reschedules itself and keeps ticking until stopRecorder removes it.
            handler.postDelayed(this, WAVE_INTERVAL_MS);
        }
    };

    public VoiceRecorder(List<View> waveViews, RecordListener listener) {
        this.waveViews = waveViews;
        this.listener = listener;
        // The listener must itself be a Context, or this cast throws ClassCastException.
        this.context = ((Context) listener).getApplicationContext();
    }

    public void startRecord() {
        // Any recorder still running is stopped and released before a new one is built.
        stopRecorder();
        pending = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(pending.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            handler.post(waveTick);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot record", e);
            stopRecorder();
            pending = null;
        }
    }

    /** Keeps what was recorded as the note (replacing an earlier one). */
    public void stopRecord() {
        // The recorder is stopped first so the file is complete, then the earlier note is deleted
        // and playback stopped before the new file takes its place.
        stopRecorder();
        if (pending != null) {
            deleteRecord();
            recording = pending;
            pending = null;
        }
    }

    /** Drops what is being recorded; a note kept before stays. */
    public void cancelRecord() {
        stopRecorder();
        if (pending != null) {
            // Only the file in progress is removed; recording is left as it was.
            pending.delete();
            pending = null;
        }
    }

    public void deleteRecord() {
        stopPlaying();
        if (recording != null) {
            recording.delete();
            recording = null;
        }
    }

    /** The path of the kept note, or "" when there is none. */
    public String getRecording() {
        return recording == null ? "" : recording.getAbsolutePath();
    }

    public void playRecord() {
        if (recording == null) {
            return;
        }
        // Any playback under way is stopped first, so only one player exists at a time.
        stopPlaying();
        player = new MediaPlayer();
        try {
            player.setDataSource(recording.getAbsolutePath());
            // On completion, the player is released and the listener gets stopSoundAnim.
            player.setOnCompletionListener(mp -> stopPlaying());
            player.prepare();
            player.start();
            listener.startSoundAnim();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play", e);
            stopPlaying();
        }
    }

    public void release() {
        cancelRecord();
        stopPlaying();
        // Clears every message and callback on this handler, including a wave tick still queued.
        handler.removeCallbacksAndMessages(null);
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
            // The listener is told only when a player existed, so repeated stops don't repeat
            // stopSoundAnim.
            listener.stopSoundAnim();
        }
    }

    private void stopRecorder() {
        handler.removeCallbacks(waveTick);
        if (recorder != null) {
            try {
                // stop throws RuntimeException when nothing valid was recorded. The pending file
                // is deleted and cleared so that stopRecord keeps nothing, and the recorder is
                // still released.
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any sound was taken: the file is unusable
                if (pending != null) {
                    pending.delete();
                    pending = null;
                }
            }
            recorder.release();
            recorder = null;
        }
        for (View v : waveViews) {
            // Bars go back to full height whether or not a recorder was running.
            v.setScaleY(1f);
        }
    }
}
