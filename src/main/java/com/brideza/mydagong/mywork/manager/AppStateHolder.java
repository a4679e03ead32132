/*
 * Keeps process-wide user state in one lazily created instance: the city list, a chosen and a real
 * location, an int time delta and two Long-to-Boolean flag maps, all held in fields. Four other
 * methods read and write values through PersistenceUtil instead of fields. Only the location
 * setters and updateSearchAuto are synchronized.
 */
package com.brideza.mydagong.mywork.manager;

import android.annotation.SuppressLint;

import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户操作过程中全局属性保存
 */
public class AppStateHolder {
    private static AppStateHolder instance;

    private CityListWrapper cityList;

    private LocationInfoEntity location;
    private LocationInfoEntity realLocation;

    private int timeDelta;

    @SuppressLint("UseSparseArrays")
    private Map<Long, Boolean> primaryFlags = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Long, Boolean> secondaryFlags = new HashMap<>();

    private boolean loaded = false;

    private AppStateHolder() {
    }

    public static AppStateHolder getInstance() {
        if (instance == null) {
            // The second null check inside the class lock stops a thread that waited on the lock
            // from building a second instance.
            synchronized (AppStateHolder.class) {
                if (instance == null) {
                    instance = new AppStateHolder();
                }
            }
        }
        return instance;
    }

    public CityListWrapper getCityList() {
        return cityList;
    }

    public void setCityList(CityListWrapper cityListInfo) {
        cityList = cityListInfo;
    }


    synchronized public void updateSearchAuto(List<SearchAutoEntity> searchAutoList) {
        // 空实现
    }

    public LocationInfoEntity getLocation() {
        return location;
    }

    synchronized public void setLocation(LocationInfoEntity locationInfoEntity) {
        this.location = locationInfoEntity;
    }

    public LocationInfoEntity getRealLocation() {
        return realLocation;
    }

    synchronized public void setRealLocation(LocationInfoEntity realLocationInfo) {
        this.realLocation = realLocationInfo;
    }


    public int getTimeDelta() {
        return timeDelta;
    }

    public void setTimeDelta(int timeDeltaValue) {
        this.timeDelta = timeDeltaValue;
    }

    public Map<Long, Boolean> getPrimaryFlags() {
        return primaryFlags;
    }

    public Map<Long, Boolean> getSecondaryFlags() {
        return secondaryFlags;
    }

    /**
     * Clears only the two flag maps and the loaded flag; the city list, locations, time delta and
     * the values kept through PersistenceUtil stay as they are.
     */
    public void reset() {
        primaryFlags.clear();
        secondaryFlags.clear();
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void applyFlag(boolean flag) {
        // applyFlag and isPermissionGranted write and read the same PersistenceUtil
        // location-changed value; applyPermission and hasPermissionRequest do the same for its
        // location-permission-changed value.
        PersistenceUtil.saveLocationChanged(flag);
    }

    public boolean isPermissionGranted() {
        return PersistenceUtil.isLocationChanged();
    }

    public void applyPermission(boolean hasPer) {
        PersistenceUtil.saveLocationPermissionChanged(hasPer);
    }

    public boolean hasPermissionRequest() {
        return PersistenceUtil.isLocationPermissionChanged();
    }
}
