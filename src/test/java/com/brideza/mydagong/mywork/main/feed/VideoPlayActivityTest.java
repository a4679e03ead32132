/*
 * Opens the video player page with a local file path and a PLAY_TYPE extra, then checks the
 * PLVideoTextureView's path and playing state. With PLAY_TYPE 0 the cover rl_v is gone, playback
 * starts at once and stops on pause. With PLAY_TYPE 1 nothing plays until rl_v is clicked.
 */
package com.brideza.mydagong.mywork.main.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Version C's video page: a recorded video plays at once, pauses with the page and stops when it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheLocalVideo() {
        // The asserts check the path given to the view and its playing flag, not any decoded
        // frames.
        Intent intent = new Intent().putExtra("LOCAL_VIDEO", "/sdcard/feedback/clip.mp4").putExtra("PLAY_TYPE", 0);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity activity = controller.get();
        PLVideoTextureView video = activity.findViewById(R.id.video);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_v).getVisibility());
        assertEquals("/sdcard/feedback/clip.mp4", video.getVideoPath());
        assertTrue(video.isPlaying());

        // Pausing through the controller runs the activity's onPause, after which playback must
        // have stopped.
        controller.pause();
        assertFalse(video.isPlaying());
    }

    /** Off Wi-Fi (the host's network is mobile data) the cover waits for a tap before playing. */
    @Test
    public void offWifiTheCoverWaitsForATap() {
        // Only PLAY_TYPE differs from the first test, so the cover that waits for a tap follows
        // from that extra and the host's network.
        Intent intent = new Intent().putExtra("LOCAL_VIDEO", "/sdcard/feedback/clip.mp4").putExtra("PLAY_TYPE", 1);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        PLVideoTextureView video = activity.findViewById(R.id.video);
        assertFalse(video.isPlaying());

        activity.findViewById(R.id.rl_v).performClick();
        assertTrue(video.isPlaying());
    }
}
