// Stand-in for the PLDroid player's video view (Qiniu PLDroidPlayer: a vendor jar with native
// decoders, not served). It hands playback on to the platform's VideoView (MediaPlayer) inside it.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;

public class PLVideoTextureView extends FrameLayout {
    private final VideoView video;
    private AVOptions options;
    private boolean looping;
    private String videoPath;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setOnPreparedListener(mp -> mp.setLooping(looping));
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public AVOptions getAVOptions() {
        return options;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * A controller that is not an android.widget.MediaController is silently ignored here, while
     * the PLDroid player drives any IMediaController.
     */
    public void setMediaController(IMediaController controller) {
        if (controller instanceof MediaController) {
            video.setMediaController((MediaController) controller);
        }
    }

    public void setVideoPath(String path) {
        videoPath = path;
        video.setVideoPath(path);
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void start() {
        video.start();
    }

    public void pause() {
        video.pause();
    }

    public void stopPlayback() {
        video.stopPlayback();
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }
}
