package com.brideza.mydagong.mywork.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Locates the device once per start: the fix is saved as the real location and posted as
 * MessageEvent type 3 (district, city, latitude, longitude; empty names when there is no fix),
 * then the service stops.
 */
public class LocationGetService extends Service {
    private LocationHelper locationHelper;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Bundle bundle = new Bundle();
            if (location != null && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                LocationInfoEntity real = new LocationInfoEntity();
                real.setLatitude(location.getLatitude());
                real.setLongitude(location.getLongitude());
                PersistenceUtil.saveRealLocationInfo(real);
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
    public void onCreate() {
        super.onCreate();
        locationHelper = new LocationHelper(getApplicationContext());
        locationHelper.addLocationListener(listener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationHelper.startLocation();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        locationHelper.removeLocationListener(listener);
        locationHelper.stopLocation();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
