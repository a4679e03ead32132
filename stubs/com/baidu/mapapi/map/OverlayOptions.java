// Stand-in for the Baidu map SDK (not served; a native renderer): what to draw on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(String id);
}
