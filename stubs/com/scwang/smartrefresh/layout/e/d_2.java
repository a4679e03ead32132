// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the pull-down and pull-up listener (obfuscated OnRefreshLoadMoreListener).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d_2 extends OnRefreshListener, OnLoadMoreListener {
}
