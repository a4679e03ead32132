// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the older (1.0) refresh-and-load-more listener: onRefresh refreshes, onLoadmore loads more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshLayout);
}
