// Stand-in for DKPlayer (com.dueeeke, not served; 3.3.7 is another package): the kind of decoder
// the video views use.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
    public abstract String getName();
}
