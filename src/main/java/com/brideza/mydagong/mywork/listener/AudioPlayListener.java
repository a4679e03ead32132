package com.brideza.mydagong.mywork.listener;

/** Told when a voice note starts and stops playing (its speaker animation follows). */
public interface AudioPlayListener {
    void startPlayAnim();

    void stopPlayAnim();
}
