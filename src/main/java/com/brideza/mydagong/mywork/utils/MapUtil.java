package com.brideza.mydagong.mywork.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Which of the map apps that can plan a route are installed.
 */
public class MapUtil {
    private static final String[] MAP_PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};

    /**
     * The package names of the installed map apps (Baidu, Gaode, Tencent), in that order.
     */
    public static List<String> hasMap(Context context) {
        List<String> installed = new ArrayList<>();
        for (String packageName : MAP_PACKAGES) {
            if (PhoneUtils.isAppInstalled(context, packageName)) {
                installed.add(packageName);
            }
        }
        return installed;
    }
}
