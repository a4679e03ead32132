/*
 * Runs an inactivity timer on the main looper. onActivity restarts a five-minute countdown to
 * finish() but only while resumed. onPause and shutdown cancel the countdown, and onResume starts
 * it again.
 */
package com.evrozo.ocr.scanner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanner after five minutes without a result while it is shown. */
final class ScanStateHandler {
    private static final long INACTIVITY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;
    private boolean resumed;

    ScanStateHandler(Activity activity) {
        this.activity = activity;
        this.finish = activity::finish;
        // resumed is still false here, so this call only clears callbacks; the countdown first
        // starts at onResume.
        onActivity();
    }

    void onActivity() {
        handler.removeCallbacks(finish);
        if (resumed) {
            handler.postDelayed(finish, INACTIVITY_MS);
        }
    }

    void onResume() {
        resumed = true;
        onActivity();
    }

    void onPause() {
        resumed = false;
        handler.removeCallbacks(finish);
    }

    void shutdown() {
        onPause();
    }
}
