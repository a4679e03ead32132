// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a refresh header.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    /** Horizontal drag while pulling. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** Finger pulling: percent of the header height reached. */
    void onPulling(float percent, int offset, int headHeight, int extendHeight);

    /** Finger released, header moving back. */
    void onReleasing(float percent, int offset, int headHeight, int extendHeight);

    /** Released past the header height. */
    void onReleased(RefreshLayout layout, int headerHeight, int extendHeight);

    /** Refreshing starts. */
    void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight);

    /** Whether horizontal drag is handled. */
    boolean isSupportHorizontalDrag();

    /** Attached to a layout. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** Refreshing ends; returns how long the finished header stays (ms). */
    int onFinish(RefreshLayout layout, boolean success);

    void setPrimaryColors(int... colors);

    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
