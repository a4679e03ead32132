/*
 * Lazily created process-wide singleton that keeps the latest update-check response so other
 * classes can read it later, for example DownLoadRunnable when naming the downloaded file.
 */
package com.brideza.mydagong.mywork.download;

import com.brideza.networklib.pojo.base.CheckUpdateResponse;

public class DataResourceCache {


    private static DataResourceCache cache;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static DataResourceCache getInstance() {

        if(cache == null) {
            synchronized(DataResourceCache.class) {
                if(cache == null) {
                    cache = new DataResourceCache();
                }
            }
        }
        return cache;
    }

    private DataResourceCache() {}

    /**
     * Returns null until setUpdateResBean has been called.
     */
    public CheckUpdateResponse getUpdateResBean() {
        return updateResBean;
    }

    public void setUpdateResBean(CheckUpdateResponse updateResBean) {
        this.updateResBean = updateResBean;
    }

    private CheckUpdateResponse updateResBean;
}
