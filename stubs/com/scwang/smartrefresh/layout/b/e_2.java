// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a refresh header (obfuscated RefreshHeader).
package com.scwang.smartrefresh.layout.b;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface e_2 {
    /** Horizontal drag while pulling. */
    void a(float percentX, int offsetX, int offsetMax);

    /** Finger pulling: percent of the header height reached. */
    void c(float percent, int offset, int headHeight, int extendHeight);

    /** Finger released, header moving back. */
    void d(float percent, int offset, int headHeight, int extendHeight);

    /** Released past the header height. */
    void b(RefreshLayout layout, int headerHeight, int extendHeight);

    /** Refreshing starts. */
    void a(RefreshLayout layout, int headHeight, int extendHeight);

    /** Whether horizontal drag is handled. */
    boolean a();

    /** Attached to a layout. */
    void a(RefreshKernel kernel, int height, int maxDragHeight);

    /** Refreshing ends; returns how long the finished header stays (ms). */
    int a(RefreshLayout layout, boolean success);

    void setPrimaryColors(int... colors);

    View getView();

    SpinnerStyle getSpinnerStyle();

    void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
