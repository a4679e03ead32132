/*
 * Records on the video page under Robolectric and listens on bus channel 2003 for what the page
 * hands on. One press held for 1.2 s of real time, followed by the concat button, must deliver a
 * single VideoModel whose video file and first-frame file both exist. The subscription is released
 * in finally, so a failing assert does not leave a listener behind for later tests.
 */
package com.brideza.mydagong.mywork.main.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.VideoModel;
import com.brideza.mydagong.mywork.utils.RxBus2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** Version C's short video: a held section of over a second is joined and handed to the page that asked (bus 2003). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoActivityTest {

    @Test
    public void recordsAndHandsOnTheVideo() throws Exception {
        List<VideoModel> videos = new ArrayList<>();
        // Subscribed before the activity is built, so the model the page hands on cannot be
        // missed.
        Subscription s = RxBus2.getInstance().<VideoModel>toObservable(2003).subscribe(videos::add);
        try {
            VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View record = activity.findViewById(R.id.record);
            assertTrue(record.isEnabled());                                 // the recorder is ready
            long t = SystemClock.uptimeMillis();
            // Down and up carry the same timestamp t, so any length measured from event times
            // would be zero. The test relies on the 1200 ms real sleep between the two events.
            record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            Thread.sleep(1200);
            record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.concat).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, videos.size());
            assertTrue(new File(videos.get(0).getData()).isFile());
            assertTrue(new File(videos.get(0).getLocalPic()).isFile());     // its first frame
            // With 1200 ms held, the reported record time is the string "1", in whole seconds.
            assertEquals("1", videos.get(0).getRecordTime());
            assertTrue(activity.isFinishing());
        } finally {
            s.unsubscribe();
        }
    }
}
