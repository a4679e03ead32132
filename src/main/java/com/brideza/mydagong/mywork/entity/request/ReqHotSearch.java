package com.brideza.mydagong.mywork.entity.request;

/**
 * Request of the hot search page: the position that ranks nearby stores.
 */
public class ReqHotSearch {
    private double Lat;
    private double Long;

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLong(double Long) {
        this.Long = Long;
    }
}
