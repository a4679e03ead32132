/*
 * Wraps one LocationClient per instance, configured at construction with a cached default option.
 * Callers register listeners, then start and stop location updates. A new option can be applied at
 * any time, but doing so stops a running client and leaves restarting to the caller.
 */
package com.brideza.mydagong.mywork.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 位置辅助类
 */
public class LocationHelper {
    private LocationClient locationClient = null;
    /**
     * Guards creation, start and stop of this instance's client; listener and option calls do not
     * take it.
     */
    private Object lock = new Object();    //多线程锁，保证对于locationClient的唯一性
    private LocationClientOption locationOption; //定位属性

    public LocationHelper(Context context) {
        synchronized (lock) {
            //初始化定位客户端
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(createDefaultOption());
            }
        }
    }

    /**
     * 添加定位监听
     *
     * @param listener 位置监听
     */
    public boolean addLocationListener(BDLocationListener listener) {
        boolean isSuccess = false;
        // A null listener returns false without touching the client.
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 移除定位监听
     *
     * @param listener 位置监听
     */
    public void removeLocationListener(BDLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * 应用新的位置属性
     *
     * @param option 新位置属性
     */
    public boolean applyLocationOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            // The client is stopped before the new option is set and is not restarted, so
            // startLocation must be called again.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            locationClient.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 默认定位属性
     */
    public LocationClientOption createDefaultOption() {
        // Built once per instance; later calls return the same object, so changes made to it are
        // shared.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //高精度模式
            locationOption.setCoorType("bd09ll"); //百度加密经纬度
            // The span is in milliseconds, so 3000 asks for a fix about every 3 seconds.
            locationOption.setScanSpan(3000);     //默认3S定位一次
            locationOption.setIsNeedAddress(true); //设置需要地址信息
            locationOption.setIsNeedLocationDescribe(true); //设置需要位置描述
            locationOption.setNeedDeviceDirect(false);  //设置不需要设备方向
            locationOption.setLocationNotify(false);
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setIsNeedLocationPoiList(true);    //获取周边POI
            locationOption.SetIgnoreCacheException(false);
            locationOption.setIsNeedAltitude(false);      //设置取消海拔信息

        }
        return locationOption;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        synchronized (lock) {
            // The isStarted checks make repeated start or stop calls do nothing.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        synchronized (lock) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }
}
