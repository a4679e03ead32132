// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the pull-up listener (obfuscated OnLoadMoreListener).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.b.h;

public interface a {
    void b(h refreshLayout);
}
