// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the refresh layout as its listeners and headers see it; finishLoadMore() ends a load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishLoadMore();
}
