package com.brideza.mydagong.mywork.utils;

/**
 * Settings of version C kept across starts (in SpUtils): the device, the last position and city.
 */
public class AppSettings {

    public static void setDeviceInfo(String info) {
        SpUtils.putString("DeviceInfo", info);
    }

    public static String getDeviceInfo() {
        return SpUtils.getString("DeviceInfo", "");
    }

    /** The stored latitude, null when none is stored. */
    public static Double getLatitude() {
        String v = SpUtils.getString("Latitude", "");
        return v.isEmpty() ? null : Double.valueOf(v);
    }

    public static void setLatitude(Double latitude) {
        SpUtils.putString("Latitude", latitude == null ? "" : String.valueOf(latitude));
    }

    public static Double getLongitude() {
        String v = SpUtils.getString("Longitude", "");
        return v.isEmpty() ? null : Double.valueOf(v);
    }

    public static void setLongitude(Double longitude) {
        SpUtils.putString("Longitude", longitude == null ? "" : String.valueOf(longitude));
    }

    public static String getCityName() {
        return SpUtils.getString("CityName", "");
    }

    public static void setCityName(String city) {
        SpUtils.putString("CityName", city);
    }
}
