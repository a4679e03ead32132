/*
 * Finds the device's location once through the app-wide LocationHelper. onStartCommand registers
 * the listener and starts locating. The first callback unregisters, stops locating, saves a usable
 * fix and posts the event, then stops the service. The event is posted even without a usable fix,
 * with an empty bundle, so subscribers must check for the keys. onDestroy removes the listener
 * again for a stop that comes before any fix.
 */
package com.brideza.mydagong.mywork.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Locates the device once through the app's LocationHelper, keeps the fix as the real location
 * and posts it as MessageEvent type 3 (district, city, latitude, longitude), then stops.
 */
public class LocationGetService extends Service {

    /**
     * Kept as one field so the same instance is added, removed in the callback and removed again
     * in onDestroy.
     */
    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LocationHelper helper = WodedagongApp.getInstance().service;
            // Unregistered first, so only this one fix is handled.
            helper.removeLocationListener(this);
            helper.stopLocation();
            Bundle bundle = new Bundle();
            // A fix is used unless it is null or one of these three error types; any other type
            // counts as usable.
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                LocationInfoEntity entity = new LocationInfoEntity();
                entity.setLatitude(location.getLatitude());
                entity.setLongitude(location.getLongitude());
                PersistenceUtil.saveRealLocationInfo(entity);
                bundle.putString(MessageEvent.KEY_DISTRICT, location.getDistrict());
                bundle.putString(MessageEvent.KEY_CITY, location.getCity());
                bundle.putDouble(MessageEvent.KEY_LAT, location.getLatitude());
                bundle.putDouble(MessageEvent.KEY_LNG, location.getLongitude());
            }
            MessageEvent event = new MessageEvent(3);
            event.bundle = bundle;
            EventBus.getDefault().post(event);
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationHelper helper = WodedagongApp.getInstance().service;
        helper.addLocationListener(listener);
        helper.startLocation();
        // Not restarted if the system kills it, so a request cut short that way is not redone.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Covers a stop before any fix arrived, while the listener is still registered.
        WodedagongApp.getInstance().service.removeLocationListener(listener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
