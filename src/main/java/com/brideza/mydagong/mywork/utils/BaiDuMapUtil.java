/*
 * Wraps the Baidu location SDK behind a lazily created singleton. init must run first: it stores
 * the context, creates a LocationService, fetches the vibrator, initializes the map SDK with
 * BD09LL coordinates and configures a LocationClient. Its internal listener stores each received
 * location in bdLocation. localAgain adds a caller's listener, requests a location and starts the
 * client, and getBdLocation returns the last stored location. recyclerClient stops a started
 * client and unregisters the internal listener through LocationService.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.os.Vibrator;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

public class BaiDuMapUtil {
    public static BaiDuMapUtil baiDuMapUtil;
    private static final Object sInstanceLock = new Object();
    /**
     * Starts as an empty BDLocation, so getBdLocation returns this placeholder object before the
     * first callback arrives.
     */
    private BDLocation bdLocation = new BDLocation();
    private Context context;
    /**
     * Each callback replaces the stored location with the newest one, so readers always get the
     * latest delivered result.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            BaiDuMapUtil.this.bdLocation = bdLocation;
        }
    };
    /**
     * The lock covers only creation; the return happens after the lock is released.
     */
    public static BaiDuMapUtil getInstance() {
        synchronized (sInstanceLock) {
            if (null == baiDuMapUtil) {
                baiDuMapUtil = new BaiDuMapUtil();
            }
        }
        return baiDuMapUtil;
    }
    public LocationService locationService;
    public Vibrator mVibrator;
    public LocationClient locationClient;

    public void init(Context context) {
        this.context = context;
        locationService = new LocationService(context);
        //获取震动服务
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        /***
         * 初始化定位sdk
         */
        SDKInitializer.initialize(context);
        // The SDK and the client option below both use BD09LL, so map coordinates and located
        // coordinates share one system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // The scan span is in milliseconds, so while started the client locates about every 50
        // seconds.
        option.setScanSpan(50000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);                //设置是否使用gps
        option.setPriority(2);
        // 5 * 60 * 1000 = 300000 ms, a five-minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setLocationNotify(false);
        option.setEnableSimulateGps(false);                     //设置是否允许模拟GPS结果
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);

    }

    /**
     * Needs init first, because locationClient is created there. Listeners registered here are not
     * among those recyclerClient or recyListener unregister, since both pass only the internal
     * listener.
     */
    public void localAgain(BDAbstractLocationListener bdLocationListener) {

        locationClient.requestLocation();
        locationClient.registerLocationListener(bdLocationListener);
        locationClient.start();

    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * stop runs only while the client is started. The unregister call goes through
     * locationService, not locationClient.
     */
    public void recyclerClient(){
        if(locationClient.isStarted()){
            locationClient.stop();
        }
        locationService.unregisterListener(locationListener);
    }
    public void recyListener(){
        locationService.unregisterListener(locationListener);
    }

}
