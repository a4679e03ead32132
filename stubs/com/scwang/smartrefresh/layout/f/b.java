// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: dp to pixel conversion (obfuscated DensityUtil).
package com.scwang.smartrefresh.layout.f;

import android.content.res.Resources;

public class b {
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public int a(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
