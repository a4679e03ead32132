// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: pull-down and pull-up listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
