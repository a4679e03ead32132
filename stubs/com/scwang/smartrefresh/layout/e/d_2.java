// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the pull-down and pull-up listener (obfuscated OnRefreshLoadMoreListener).
package com.scwang.smartrefresh.layout.e;

public interface d_2 extends c_2, a {
}
