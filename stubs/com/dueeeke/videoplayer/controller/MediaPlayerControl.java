// Stand-in for DKPlayer (com.dueeeke, not served): what a controller may ask of the player.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long position);

    boolean isPlaying();

    int getBufferedPercentage();
}
