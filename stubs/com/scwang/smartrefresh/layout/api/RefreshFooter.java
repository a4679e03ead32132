// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a refresh footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    /** Loading ends; returns how long the finished footer stays (ms). */
    int onFinish(RefreshLayout layout, boolean success);

    /** Shows or clears the "no more data" state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
