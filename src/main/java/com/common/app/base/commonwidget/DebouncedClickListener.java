package com.common.app.base.commonwidget;

import android.view.View;

/**
 * A click listener that drops clicks coming within the interval (ms) of the last accepted one.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClickTime;

    public DebouncedClickListener() {
        this(500);
    }

    public DebouncedClickListener(int interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= interval) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
