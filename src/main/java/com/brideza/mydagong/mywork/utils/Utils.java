package com.brideza.mydagong.mywork.utils;

/**
 * EARTH_WEIGHT is read by position: index 0 holds A and index 4 holds E.
 */
public class Utils {
    public static final String CoorType_BD09LL = "bd09ll";
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_GCJ02 = "gcj02";

    /**
     * A-E分别代表5种地理状况的权重系数
     * A 城镇化地区 0.1
     * B 平原湿润区 0.2
     * C 草原风沙区 0.4
     * D 戈壁草漠区 0.6
     * E 高寒地区 0.8
     */

    public static float[] EARTH_WEIGHT = new float[]{0.1f,0.2f,0.4f,0.6f,0.8f};

}
