// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the older (1.0) refresh-and-load-more listener: a_ refreshes, a loads more.
package com.scwang.smartrefresh.layout.b;

public interface d {
    void a_(com.scwang.smartrefresh.layout.a.h refreshLayout);

    void a(com.scwang.smartrefresh.layout.a.h refreshLayout);
}
