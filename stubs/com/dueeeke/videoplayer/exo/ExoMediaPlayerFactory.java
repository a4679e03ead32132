// Stand-in for DKPlayer's ExoPlayer decoder factory (com.dueeeke, not served): no native decoder
// runs here; it only names the decoder chosen.
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public String getName() {
        return "exo";
    }
}
