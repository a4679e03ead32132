// Stand-in for the Baidu map SDK (not served; a native renderer): opens a route in the Baidu Map app by its baidumap:// link; without the app it throws, as the
// SDK does.
package com.baidu.mapapi.utils.route;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public final class BaiduMapRoutePlan {
    private BaiduMapRoutePlan() {
    }

    public static boolean openBaiduMapWalkingRoute(RouteParaOption option, Context context) {
        return open(option, context, "walking");
    }

    public static boolean openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        return open(option, context, "transit");
    }

    private static boolean open(RouteParaOption option, Context context, String mode) {
        Uri uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("origin", point(option.startPoint, option.startName))
                .appendQueryParameter("destination", point(option.endPoint, option.endName))
                .appendQueryParameter("mode", mode)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("Baidu Map app not installed");
        }
        context.startActivity(intent);
        return true;
    }

    private static String point(LatLng at, String name) {
        String latLng = at == null ? "" : "latlng:" + at.latitude + "," + at.longitude;
        return name == null ? latLng : latLng + "|name:" + name;
    }
}
