// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the pull-down listener (obfuscated OnRefreshListener).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface c_2 {
    void a(RefreshLayout refreshLayout);
}
