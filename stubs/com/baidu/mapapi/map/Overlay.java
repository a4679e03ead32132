// Stand-in for the Baidu map SDK (not served; a native renderer): something drawn on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    private final String id;
    Bundle extraInfo;
    boolean visible = true;

    Overlay(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
