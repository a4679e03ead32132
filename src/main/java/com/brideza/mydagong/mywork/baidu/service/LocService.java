/*
 * Wraps one static LocationClient shared by every LocService. The first constructor creates it
 * with the default options, and later instances reuse it. Start and stop go through the same lock
 * and only act when the client's started state differs from the one asked for.
 */
package com.brideza.mydagong.mywork.baidu.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one Baidu location client: listeners, options, start and stop.
 */
public class LocService {
    private static LocationClient client = null;
    private static final Object objLock = new Object();
    /**
     * Kept per instance and built lazily, unlike the shared client.
     */
    private LocationClientOption mOption;

    public LocService(Context locationContext) {
        synchronized (objLock) {
            // Only the first construction's context is used to create the client.
            if (client == null) {
                client = new LocationClient(locationContext);
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        // The constructor always sets client, so it is non-null here.
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Options are taken only while the client is stopped.
     */
    public static boolean setLocationOption(LocationClientOption option) {
        if (option == null || client == null) {
            return false;
        }
        // Static, and returns false until some LocService has been constructed. A started client
        // is stopped here and stays stopped, so start() must be called again.
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * High accuracy, BD09LL coordinates, one fix every 3 s, with address and description.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Cached after the first call, so later calls return the same object.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setOpenGps(true);
            mOption.setIgnoreKillProcess(false);
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            // The isStarted checks make start and stop idempotent. Calls made before any
            // construction find client null and do nothing.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
