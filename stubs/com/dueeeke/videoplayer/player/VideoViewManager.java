// Stand-in for DKPlayer's VideoViewManager (com.dueeeke, not served): holds the global settings.
package com.dueeeke.videoplayer.player;

/**
 * Only holds the settings and keeps no track of playing views, unlike DKPlayer's manager.
 */
public class VideoViewManager {
    private static VideoViewConfig config;
    private static final VideoViewManager instance = new VideoViewManager();

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }

    public static VideoViewConfig getConfig() {
        if (config == null) {
            config = VideoViewConfig.newBuilder().build();
        }
        return config;
    }

    public static VideoViewManager instance() {
        return instance;
    }

    public boolean playOnMobileNetwork() {
        return getConfig().mPlayOnMobileNetwork;
    }
}
