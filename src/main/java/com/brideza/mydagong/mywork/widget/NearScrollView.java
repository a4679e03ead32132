/*
 * Extends NestedScrollView to tell a ScrollListener, on every scroll change, whether the content
 * is still moving or has come to rest.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NearScrollView extends NestedScrollView {

    private ScrollListener scrollListener;

    public void setNearScrollListener(ScrollListener nearScrollListener) {
        this.scrollListener = nearScrollListener;
    }

    public NearScrollView(@NonNull Context context) {
        super(context);
    }

    public NearScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NearScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Resting is reported at the top, at the bottom (the child's height equals scrollY plus
        // viewport height), or when the step is 1 px or less. For example, t 120 from oldt 118
        // reports onScrolling, but 120 from 119 reports onScrollSettled.
        if (scrollListener != null) {
            if (getScrollY() == 0)
                scrollListener.onScrollSettled();
            else if (getChildAt(0).getMeasuredHeight() == getScrollY() + getHeight())
                scrollListener.onScrollSettled();
            else if (Math.abs(t - oldt) > 1)
                scrollListener.onScrolling();
            else
                scrollListener.onScrollSettled();
        }
    }

    public interface ScrollListener {
        void onScrollSettled();

        void onScrolling();
    }
}
