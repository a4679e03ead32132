package com.brideza.mydagong.mywork.main.feed;

import android.content.Context;

import com.pili.pldroid.player.IMediaController;

/**
 * The video player's controls (play, pause, seek, from the platform controller) and the speed
 * buttons, whose taps go to the speed adjust listener.
 */
public class MediaController extends android.widget.MediaController implements IMediaController {
    public interface SpeedAdjustListener {
        void onNormalClick();

        void onFasterClick();

        void onSlowerClick();
    }

    private final boolean disableProgress;
    private SpeedAdjustListener speedAdjustListener;

    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        super(context, useFastForward);
        this.disableProgress = disableProgress;
    }

    public boolean isProgressDisabled() {
        return disableProgress;
    }

    public void setOnClickSpeedAdjustListener(SpeedAdjustListener listener) {
        this.speedAdjustListener = listener;
    }

    public SpeedAdjustListener getSpeedAdjustListener() {
        return speedAdjustListener;
    }
}
