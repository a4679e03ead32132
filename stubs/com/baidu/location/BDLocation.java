// Stand-in for the Baidu location SDK (not served; a native device service): one position fix.
package com.baidu.location;

public class BDLocation {
    /** Fix from the device's own location providers. */
    public static final int TypeGpsLocation = 61;
    /** The request's settings could not be met. */
    public static final int TypeCriteriaException = 62;
    /** The network failed while locating. */
    public static final int TypeNetWorkException = 63;
    /** No fix could be had. */
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    /** Double.MIN_VALUE, as the SDK reports it, until a fix sets them. */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String city;
    private String district;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
