// Stand-in for DKPlayer (com.dueeeke, not served): what a controller may ask of the player.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    int getBufferedPercentage();
}
