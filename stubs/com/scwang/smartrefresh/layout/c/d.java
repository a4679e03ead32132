// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the older (1.0) refresh-and-load-more listener with a named onRefresh; a loads more.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface d {
    void onRefresh(h refreshLayout);

    void a(h refreshLayout);
}
