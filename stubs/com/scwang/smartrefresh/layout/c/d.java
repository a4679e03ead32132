// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the older (1.0) refresh-and-load-more listener with a named onRefresh; a loads more.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface d {
    void onRefresh(RefreshLayout refreshLayout);

    void a(RefreshLayout refreshLayout);
}
