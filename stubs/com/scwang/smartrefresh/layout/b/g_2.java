// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the kernel handed to a header; a(color) asks for a background colour behind it.
package com.scwang.smartrefresh.layout.b;

public interface g_2 {
    void a(int color);
}
