/*
 * Wraps a Baidu LocationClient built on the application context and only lets listeners be removed
 * from it, ignoring null.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * The location client BaiDuMapUtil keeps listeners on.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        // The application context keeps the client from holding on to an activity.
        client = new LocationClient(context.getApplicationContext());
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }
}
