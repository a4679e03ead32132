// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the refresh layout as its named listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
