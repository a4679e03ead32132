// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the states of a pull.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
