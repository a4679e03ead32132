/*
 * Owns one ToneGenerator on the music stream. prepare creates it once, playBeep plays a 150 ms
 * beep only when it exists, and close releases it so a later prepare makes a new one. All three
 * methods are synchronized on the instance.
 */
package com.evrozo.ocr.scanner;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** The short beep when a card has been read. */
final class BeepManager {
    private final Activity activity;
    private ToneGenerator tone;

    BeepManager(Activity activity) {
        this.activity = activity;
    }

    synchronized void prepare() {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (tone == null) {
            try {
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (RuntimeException e) {
                tone = null;
            }
        }
    }

    synchronized void playBeep() {
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    synchronized void close() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
