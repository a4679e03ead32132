// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the pull-up listener (obfuscated OnLoadMoreListener).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface a {
    void b(RefreshLayout refreshLayout);
}
