// Stand-in for DKPlayer (com.dueeeke, not served): player (window) and playback state changes.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
