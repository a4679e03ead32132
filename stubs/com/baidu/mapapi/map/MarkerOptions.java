// Stand-in for the Baidu map SDK (not served; a native renderer): a marker to add.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Settings that create copies onto a new Marker; fields left unset stay null, and visible stays
 * true.
 */
public final class MarkerOptions extends OverlayOptions {
    private BitmapDescriptor icon;
    private boolean visible = true;
    private Bundle extraInfo;
    private LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay create(String id) {
        Marker marker = new Marker(id, position, icon);
        marker.extraInfo = extraInfo;
        marker.visible = visible;
        return marker;
    }
}
