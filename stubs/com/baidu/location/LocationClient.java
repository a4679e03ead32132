// Stand-in for the Baidu location SDK's client (not served; a native device service). It asks
// Android's own location providers for their last fix and hands it to the listeners, once on
// start and on each requestLocation, then every scan span while started.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = lastFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    private static boolean agreePrivacy;

    /** The user's consent to the location privacy terms, recorded before a client is made. */
    public static void setAgreePrivacy(boolean agree) {
        // This stub only stores the consent and never reads it, so a client is made and locates
        // without it, while the Baidu SDK's LocationClient constructor throws until consent is
        // given.
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(deliver);
        handler.post(deliver);
        return 0;
    }

    private BDLocation lastFix() {
        BDLocation result = new BDLocation();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
            }
            if (best != null) {
                // This stub tags every provider's fix as a GPS fix, network ones included, while
                // the Baidu SDK gives network fixes a type of their own.
                result.setLocType(BDLocation.TypeGpsLocation);
                result.setLatitude(best.getLatitude());
                result.setLongitude(best.getLongitude());
            }
        } catch (SecurityException e) {
            // without the location permission there is no fix
        }
        return result;
    }
}
