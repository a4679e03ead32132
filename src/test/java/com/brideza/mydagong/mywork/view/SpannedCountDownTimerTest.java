/*
 * Runs a one-second SpannedCountDownTimer on a plain TextView and checks that advancing the main
 * looper past its end calls the finish listener.
 */
package com.brideza.mydagong.mywork.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpannedCountDownTimerTest {

    /** A countdown that runs out calls its finish listener, as the subsidy list's expiry needs. */
    @Test
    public void countdownRunningOutCallsTheFinishListener() {
        // A one-element array lets the lambda record the call, since a captured local variable
        // cannot be reassigned.
        boolean[] finished = {false};
        // A 1000 ms countdown that ticks every 10 ms; the TextView is only needed as the text
        // target.
        new SpannedCountDownTimer(1000, 10, new TextView(RuntimeEnvironment.getApplication()))
                .setOnFinishListener(() -> finished[0] = true)
                .start();
        // Two seconds of looper time is well past the 1000 ms length, so every tick and the finish
        // get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(finished[0]);
    }
}
