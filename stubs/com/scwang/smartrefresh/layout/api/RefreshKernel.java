// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the kernel handed to a header; requestDrawBackgroundForHeader(color) asks for a background colour behind it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    void requestDrawBackgroundForHeader(int color);
}
