package com.brideza.mydagong.mywork.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * One location client for version C: a listener is registered and the client started; the last
 * fix received is kept.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private LocationClient client;
    private BDLocation lastLocation;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final BDAbstractLocationListener keeper = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                lastLocation = location;
            }
        }
    };

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(keeper);
    }

    /**
     * Registers the listener until the next stopLocation and starts the client (a request if it
     * runs already).
     */
    public void startLocation(BDAbstractLocationListener listener) {
        if (client == null) {
            return;
        }
        listeners.add(listener);
        client.registerLocationListener(listener);
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
    }

    public void stopLocation() {
        if (client != null) {
            for (BDAbstractLocationListener listener : listeners) {
                client.unRegisterLocationListener(listener);
            }
            listeners.clear();
            client.stop();
        }
    }

    /** The last fix received, or null. */
    public BDLocation getLocation() {
        return lastLocation;
    }
}
