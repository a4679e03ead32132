/*
 * A write-only payload: each setter stores one field whose capitalised name matches the server's
 * key, while the setter names (setLatitude, setLongitude) differ from those keys.
 */
package com.brideza.mydagong.mywork.entity.request;

/**
 * Request of one store's detail.
 */
public class ReqIntermediaryDetail {
    private long SpId;
    private double Lat;
    private double Long;
    private String CityCode;

    public void setSpId(long SpId) {
        this.SpId = SpId;
    }

    public void setLatitude(double Lat) {
        this.Lat = Lat;
    }

    public void setLongitude(double Long) {
        this.Long = Long;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }
}
