/*
 * Shows time left in a text view as days plus hh:mm:ss. start builds a fresh CountDownTimer from
 * the current millisInFuture and interval, after cancelling any earlier one. Each tick reformats
 * the text, and at the end onFinish shows zero and runs the stored listener. setMillisInFuture
 * only affects the next start.
 */
package com.brideza.mydagong.mywork.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down in a text view ("1天02:03:04"); at the end it calls the finish listener.
 */
public class CountDownTimerView {
    private final long interval;
    private final TextView textView;
    private long millisInFuture;
    private CountDownTimer timer;
    private Runnable onFinishListener;

    /** Gets the end of the countdown. */
    public interface OnFinishListener {
        void onFinish();
    }

    public CountDownTimerView(long millisInFuture, long interval, TextView textView) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.textView = textView;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        // The method reference throws NullPointerException here when listener is null, instead of
        // at the end of the countdown.
        this.onFinishListener = listener::onFinish;
    }

    public void start() {
        // Cancelling first keeps two timers from writing the same text view.
        cancel();
        // A negative duration is clamped to 0 and an interval below 1 ms is raised to 1.
        timer = new CountDownTimer(Math.max(millisInFuture, 0), Math.max(interval, 1)) {
            @Override
            public void onTick(long left) {
                show(left);
            }

            @Override
            public void onFinish() {
                // The qualified call reaches the outer onFinish rather than recursing into this
                // timer's own method.
                CountDownTimerView.this.onFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Stops the countdown and clears the text. */
    public void reset() {
        cancel();
        textView.setText("");
    }

    /** The end: zero shown and the listener told. */
    public void onFinish() {
        // The last tick may stop short of zero, so zero is shown explicitly before the listener
        // runs.
        show(0);
        if (onFinishListener != null) {
            onFinishListener.run();
        }
    }

    private void show(long millis) {
        // Sub-second remainders are truncated. Example: 93784000 ms is 93784 s, which is 1 day
        // with 3784 s left, i.e. 1 h, 3 min and 4 s, shown as "1天01:03:04". With zero days there
        // is no prefix.
        long seconds = millis / 1000;
        long days = seconds / 86400;
        textView.setText(String.format(Locale.CHINA, "%s%02d:%02d:%02d", days > 0 ? days + "天" : "",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60));
    }
}
