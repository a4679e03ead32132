// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a listener for every step of a pull (obfuscated SimpleMultiPurposeListener); each step does
// nothing unless overridden.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class f_2 {
    public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** Header pulled by the finger. */
    public void a(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }

    /** Header released. */
    public void b(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }

    /** Refresh finished. */
    public void a(RefreshHeader header, boolean success) {
    }

    /** Footer pulled by the finger. */
    public void b(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
    }

    /** Footer released. */
    public void a(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
    }
}
