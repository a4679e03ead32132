/*
 * Extends NestedScrollView to report scroll states to one listener: 1 while a finger drags, 2
 * while the content keeps moving after release, and 0 once the position stops. Each touch release
 * and each post-release scroll step stores scrollY and reschedules a 5 ms handler check. When that
 * check finds scrollY unchanged, it reports the idle state and, at the bottom, calls
 * onScrollToBottom. The touching flag set in onTouchEvent decides which state onScrollChanged
 * reports.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class YScrollView extends NestedScrollView {
    private static final String TAG = YScrollView.class.getSimpleName();
    // scrollState: 0 静止，1 手指拖动滚动，2 惯性滚动
    public static interface ScrollListener {
        void onScrollStateChanged(YScrollView view, int scrollState);
        void onScrollToBottom();
        void onScrollPositionChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
    private boolean touching = false;
    private int lastScrollY = 0;
    private ScrollListener scrollListener;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the view.
     * removeMessages(0) before each send keeps at most one check pending.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (lastScrollY == getScrollY()) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(YScrollView.this, 0);
                }
                // Bottom test example: with a scroll range of 2000, a height of 800 and scrollY
                // 1200, 2000 >= 2000, so onScrollToBottom fires; the test runs only when the view
                // is idle.
                if(scrollListener != null && getScrollY()+getHeight()>=computeVerticalScrollRange()){
                    scrollListener.onScrollToBottom();
                }
            }
        }
    };

    public YScrollView(Context context) {
        super(context);
    }

    public YScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;

                lastScrollY = getScrollY();
                scrollHandler.removeMessages(0);
                scrollHandler.sendEmptyMessageDelayed(0, 5);

                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        // State 1 is reported on every vertical change while touching, so the listener may receive
        // it many times in a row.
        if (touching) {
            if (t != oldt) {

                scrollListener.onScrollStateChanged(this, 1);

            }
        } else if (t != oldt) {
            scrollListener.onScrollStateChanged(this, 2);

            lastScrollY = t;
            scrollHandler.removeMessages(0);
            scrollHandler.sendEmptyMessageDelayed(0, 5);
        }
        // Called on every change, horizontal-only ones included, after any state report.
        scrollListener.onScrollPositionChanged(l, t, oldl, oldt);
    }

    public void setOnScrollListener(ScrollListener onScrollListener) {
        scrollListener = onScrollListener;
    }
}
