// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the older (1.0) refresh-and-load-more listener: a_ refreshes, a loads more.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface d {
    void a_(RefreshLayout refreshLayout);

    void a(RefreshLayout refreshLayout);
}
