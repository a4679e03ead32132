/*
 * Top-level result holding a Time string, an int TimeRemark and, under Ans, a list of
 * YellowCityPicsEntity, each pairing a city with its items. The getter hands back the stored list
 * itself, so edits through it change this object.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class YellowPicsEntity {

    private String Time;
    private int TimeRemark;
    private List<YellowCityPicsEntity> Ans;

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public int getTimeRemark() {
        return TimeRemark;
    }

    public void setTimeRemark(int TimeRemark) {
        this.TimeRemark = TimeRemark;
    }

    public List<YellowCityPicsEntity> getAns() {
        return Ans;
    }

    public void setAns(List<YellowCityPicsEntity> Ans) {
        this.Ans = Ans;
    }

}
