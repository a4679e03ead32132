// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the refresh layout as the older (1.0) listeners see it; x() ends a load-more.
package com.scwang.smartrefresh.layout.a;

public interface h {
    void x();
}
