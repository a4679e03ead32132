// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a refresh footer (obfuscated RefreshFooter).
package com.scwang.smartrefresh.layout.b;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface d_2 {
    View getView();

    /** Loading ends; returns how long the finished footer stays (ms). */
    int a(RefreshLayout layout, boolean success);

    /** Shows or clears the "no more data" state; returns whether the footer shows it. */
    boolean a(boolean noMoreData);

    void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
