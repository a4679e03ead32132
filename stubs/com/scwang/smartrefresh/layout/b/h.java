// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the refresh layout as the obfuscated (1.1) listeners and headers see it.
package com.scwang.smartrefresh.layout.b;

public interface h {
}
