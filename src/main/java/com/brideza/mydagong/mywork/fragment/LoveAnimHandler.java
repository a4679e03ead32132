package com.brideza.mydagong.mywork.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Told on the main thread each time a heart of a correction page's thank-you ends (what 1: the
 * left side, 2: the right); it keeps the count of each side while the page lives.
 */
public class LoveAnimHandler extends Handler {
    private final WeakReference<Activity> activity;
    private int left;
    private int right;

    public LoveAnimHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Activity a = activity.get();
        if (a == null || a.isFinishing()) {
            return;
        }
        if (msg.what == 1) {
            left++;
        } else if (msg.what == 2) {
            right++;
        }
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }
}
