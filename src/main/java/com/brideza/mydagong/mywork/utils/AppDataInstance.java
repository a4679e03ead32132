/*
 * Holds banner URLs, banner titles and a banner id for the whole process. getAppDataInstance
 * creates the instance on first use while holding a lock, so concurrent first calls get one
 * instance. The getters return the live lists, so callers fill and read them in place.
 */
package com.brideza.mydagong.mywork.utils;

import java.util.ArrayList;
import java.util.List;

public class AppDataInstance {
    /**
     * Public, so it can be read directly, but it stays null until getAppDataInstance has run once.
     */
    public static AppDataInstance appDataInstance;

    private static final Object lock = new Object();
    private List<String> bannerUrls = new ArrayList<>();

    private int bannerId;
    private List<String> bannerTitles = new ArrayList<>();





    public AppDataInstance() {
        super();
    }

    public  static AppDataInstance getAppDataInstance(){
        synchronized (lock) {
            if (null == appDataInstance){
                appDataInstance = new AppDataInstance();
            }
            return appDataInstance;
        }
    }

    String commpanyName;


    private void buildSearchData() {
    }

    public List<String> getBannerUrls() {
        return bannerUrls;
    }

    public int getBannerId() {
        return bannerId;
    }

    public List<String> getBannerTitles() {
        return bannerTitles;
    }


}
