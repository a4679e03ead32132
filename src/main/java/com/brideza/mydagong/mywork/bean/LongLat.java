/*
 * Longitude and latitude that Gson writes under the keys Longitude and Latitude; both stay 0 until
 * set.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A position sent with a request.
 */
public class LongLat {
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("Latitude")
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    /**
     * Neither setter checks its range.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
