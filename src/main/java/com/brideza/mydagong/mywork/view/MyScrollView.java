/*
 * Passes each scroll change to one optional listener, along with the view itself and the new and
 * old offsets in pixels; with no listener it acts as a plain ScrollView.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll to its listener (the job detail moves its floating bars
 * with it).
 */
public class MyScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first so the platform's own scroll-change handling is not skipped.
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
