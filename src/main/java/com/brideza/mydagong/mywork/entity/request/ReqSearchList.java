/*
 * A write-only search payload; each setter stores one field, and fields never set stay zero or
 * null.
 */
package com.brideza.mydagong.mywork.entity.request;

/**
 * Search request: keyword, device, city, position, page (1-based) and size, and the kind searched
 * (0 both, 1 stores, 2 factories).
 */
public class ReqSearchList {
    private double Lat;
    private double Long;
    private String KeyWords;
    private String Did;
    private String CityCode;
    private int RecordIndex;
    private int RecordSize;
    /**
     * Left at 0 when never set, which the kind codes read as searching both.
     */
    private int SearchType;

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLong(double Long) {
        this.Long = Long;
    }

    public void setKeyWords(String KeyWords) {
        this.KeyWords = KeyWords;
    }

    public void setDid(String Did) {
        this.Did = Did;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    /**
     * Stores into RecordIndex, so the value passed as a page number is what the record index field
     * holds.
     */
    public void setPageNum(int RecordIndex) {
        this.RecordIndex = RecordIndex;
    }

    public void setPageSize(int RecordSize) {
        this.RecordSize = RecordSize;
    }

    public void setSearchType(int SearchType) {
        this.SearchType = SearchType;
    }
}
