/*
 * Factory list query with a city code, coordinates, range type, paging and keywords; every value
 * defaults to 0 or null and is only stored, never checked.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqFactoryList {

    private String CidyCode;
    private double Long;
    private double Lat;
    private int RangeType;
    private int RecordSize;
    private int RecordIndex;
    private String KeyWords;

    public String getCidyCode() {
        return CidyCode;
    }

    public void setCidyCode(String CidyCode) {
        this.CidyCode = CidyCode;
    }

    public double getLong() {
        return Long;
    }

    public void setLong(double Long) {
        this.Long = Long;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public int getRangeType() {
        return RangeType;
    }

    public void setRangeType(int RangeType) {
        this.RangeType = RangeType;
    }

    /**
     * PageSize and PageNum are only accessor names; the values live in RecordSize and RecordIndex,
     * which are the names a field-based serializer sees.
     */
    public int getPageSize() {
        return RecordSize;
    }

    public void setPageSize(int PageSize) {
        this.RecordSize = PageSize;
    }

    /**
     * No base is enforced for RecordIndex, so whether the first page is 0 or 1 depends on what the
     * caller passes.
     */
    public int getPageNum() {
        return RecordIndex;
    }

    public void setPageNum(int PageNum) {
        this.RecordIndex = PageNum;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

}
