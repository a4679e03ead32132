package com.brideza.mydagong.mywork.entity.request;

/**
 * Request of the store list of a city: position, scope, and the page as record index (items
 * already shown) and size.
 */
public class ReqIntermediaryList {
    private double Lat;
    private double Long;
    private int ScopeType;
    private int RecordIndex;
    private int RecordSize;
    private String CityID;

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLong(double Long) {
        this.Long = Long;
    }

    public void setScopeType(int ScopeType) {
        this.ScopeType = ScopeType;
    }

    public void setPageNum(int RecordIndex) {
        this.RecordIndex = RecordIndex;
    }

    public void setPageSize(int RecordSize) {
        this.RecordSize = RecordSize;
    }

    public void setCityID(String CityID) {
        this.CityID = CityID;
    }
}
