// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: how a header or footer moves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
