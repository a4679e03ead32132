// Stand-in for DKPlayer's VideoView (com.dueeeke, not served). No decoder runs on this host: the
// view keeps the url, the controller and the play state (-1 error, 0 idle, 1 preparing,
// 2 prepared, 3 playing, 4 paused, 5 completed), moves through the states the calls ask for and
// tells its controller and listeners; duration and position stay 0.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * No media plays here: seekTo is ignored and the buffered percentage stays 0. The player factory,
 * scale type and mute flag are only stored, and getVideoSize gives the view's own width and
 * height. DKPlayer instead applies these to its player and render view and reports the video's
 * size.
 */
public class VideoView extends FrameLayout implements MediaPlayerControl {
    private String url;
    private BaseVideoController controller;
    private PlayerFactory playerFactory;
    private int screenScaleType;
    private boolean mute;
    private int playState;
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.add(listener);
    }

    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    @Override
    public void start() {
        if (url == null || url.isEmpty()) {
            setPlayState(-1);
            return;
        }
        if (playState == 3) {
            return;
        }
        if (playState != 4) {
            setPlayState(1);
            setPlayState(2);
        }
        setPlayState(3);
    }

    @Override
    public void pause() {
        if (playState == 3) {
            setPlayState(4);
        }
    }

    public void resume() {
        if (playState == 4) {
            setPlayState(3);
        }
    }

    public void release() {
        if (playState != 0) {
            setPlayState(0);
        }
    }

    @Override
    public boolean isPlaying() {
        return playState == 3;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public int[] getVideoSize() {
        return new int[]{getWidth(), getHeight()};
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long pos) {
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(state);
        }
    }
}
