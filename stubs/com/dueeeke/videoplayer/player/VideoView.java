<<<<<<< HEAD
// Stand-in for DKPlayer's VideoView (com.dueeeke, not served). No decoder runs on this host: the
// view keeps the url, the controller and the play state (-1 error, 0 idle, 1 preparing,
// 2 prepared, 3 playing, 4 paused, 5 completed), moves through the states the calls ask for and
// tells its controller and listeners; duration and position stay 0.
=======
// Stand-in for DKPlayer's VideoView (com.dueeeke, not served; no native decoder runs here): it
// keeps the URL, the controller and the listeners and walks the play states as a player would
// (preparing, playing, paused, idle), without frames; position and duration stay 0.
>>>>>>> found
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout implements MediaPlayerControl {
<<<<<<< HEAD
    private String url;
    private BaseVideoController controller;
    private PlayerFactory playerFactory;
    private int screenScaleType;
    private boolean mute;
    private int playState;
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();

    public VideoView(Context context) {
        super(context);
=======
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int PLAYER_NORMAL = 10;

    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private BaseVideoController controller;
    private PlayerFactory playerFactory = VideoViewManager.getConfig().mPlayerFactory;
    private String url;
    private int playState = STATE_IDLE;
    private boolean mute;
    private int screenScaleType;

    public VideoView(Context context) {
        this(context, null);
>>>>>>> found
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

<<<<<<< HEAD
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
=======
    public void setPlayerFactory(PlayerFactory factory) {
        playerFactory = factory;
    }

    public void setScreenScaleType(int type) {
        screenScaleType = type;
    }

    @SuppressWarnings("unchecked")
    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(playState);
            controller.setPlayerState(PLAYER_NORMAL);
        }
    }

    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void start() {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            setPlayState(STATE_PREPARING);
            setPlayState(STATE_PREPARED);
        }
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        setPlayState(STATE_IDLE);
    }

    public void setMute(boolean isMute) {
        mute = isMute;
>>>>>>> found
    }

    public boolean isMute() {
        return mute;
    }

<<<<<<< HEAD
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
=======
    /** Width and height of the video; 0 while no frames are decoded. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
>>>>>>> found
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
<<<<<<< HEAD
    public void seekTo(long pos) {
=======
    public void seekTo(long position) {
    }

    @Override
    public boolean isPlaying() {
        return playState == STATE_PLAYING;
>>>>>>> found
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
<<<<<<< HEAD
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(state);
=======
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
>>>>>>> found
        }
    }
}
