package com.brideza.mydagong.mywork.listener;

/**
 * Told by the voice recorder when a recorded note starts and stops playing.
 */
public interface RecordListener {
    void startSoundAnim();

    void stopSoundAnim();
}
