/*
 * Request holder with a city code string, a long SpId and an int TimeRemark. Both numeric fields
 * default to 0 when not set.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqYellowPics {
    private String CityCode;
    private long SpId;
    private int TimeRemark;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public long getSpId() {
        return SpId;
    }

    public void setSpId(long spId) {
        SpId = spId;
    }

    public int getTimeRemark() {
        return TimeRemark;
    }

    public void setTimeRemark(int timeRemark) {
        TimeRemark = timeRemark;
    }
}
