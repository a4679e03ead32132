/*
 * Wraps one CountDownTimer around one button. start disables the button and runs the timer, each
 * tick writes the whole seconds left, and the finish re-enables the button with its default text.
 * The timer is built in the constructor, so the length and tick interval, both in seconds, are
 * fixed per helper.
 */
package frame.havery.com.ui.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Disables a button for a number of seconds and shows the seconds left on it; then restores its
 * text.
 */
public class CountDownButtonHelper {
    private final Button button;
    private final String defaultText;
    private final CountDownTimer timer;

    public CountDownButtonHelper(Button button, String defaultText, int max, int interval) {
        this.button = button;
        this.defaultText = defaultText;
        timer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4200 ms left shows "5s": (4200 + 999) / 1000 = 5.
                CountDownButtonHelper.this.button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                CountDownButtonHelper.this.button.setEnabled(true);
                CountDownButtonHelper.this.button.setText(CountDownButtonHelper.this.defaultText);
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }
}
