// Stand-in for the Baidu map SDK (not served; a native renderer): a marker image, from a drawable resource or a view.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** Nothing to free: the stand-in holds no native picture. */
    public void recycle() {
    }
}
