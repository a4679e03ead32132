// Stand-in for DKPlayer's global video settings (com.dueeeke, not served).
package com.dueeeke.videoplayer.player;

/**
 * Only the player factory and the mobile-network flag are kept, of the many settings DKPlayer's
 * builder offers.
 */
public class VideoViewConfig {
    public final PlayerFactory mPlayerFactory;
    public final boolean mPlayOnMobileNetwork;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.playerFactory;
        mPlayOnMobileNetwork = builder.playOnMobileNetwork;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory playerFactory;
        private boolean playOnMobileNetwork;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
