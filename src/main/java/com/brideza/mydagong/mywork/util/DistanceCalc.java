/*
 * Both public methods read a {latitude, longitude} pair from DistanceUtils as the start and pass
 * it to between. between applies the haversine formula on a sphere of radius 6378137 m.
 */
package com.brideza.mydagong.mywork.util;

/**
 * Great-circle distance in metres from the user's position to a point.
 */
public class DistanceCalc {
    private static final double EARTH_RADIUS_M = 6378137.0;

    /**
     * From the position the lists use (DistanceUtils.getPreferredLatLng).
     */
    public static double getDistance(double latitude, double longitude) {
        // from[0] is used as the latitude and from[1] as the longitude.
        double[] from = DistanceUtils.getPreferredLatLng();
        return between(from[0], from[1], latitude, longitude);
    }

    /**
     * From the located position (DistanceUtils.getCurrentLatLng).
     */
    public static double calculateDistance(double latitude, double longitude) {
        double[] from = DistanceUtils.getCurrentLatLng();
        return between(from[0], from[1], latitude, longitude);
    }

    static double between(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat1 - radLat2;
        double dLng = Math.toRadians(lng1) - Math.toRadians(lng2);
        // s is the central angle in radians: points one degree of latitude apart give s ≈
        // 0.017453, which is about 111 319 m once multiplied by the radius.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLng / 2), 2)));
        return s * EARTH_RADIUS_M;
    }
}
