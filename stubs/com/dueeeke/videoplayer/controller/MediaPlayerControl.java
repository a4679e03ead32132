// Stand-in for DKPlayer (com.dueeeke, not served): what a controller may ask of the player.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

<<<<<<< HEAD
    boolean isPlaying();

=======
>>>>>>> found
    long getDuration();

    long getCurrentPosition();

<<<<<<< HEAD
    void seekTo(long pos);
=======
    void seekTo(long position);

    boolean isPlaying();
>>>>>>> found

    int getBufferedPercentage();
}
