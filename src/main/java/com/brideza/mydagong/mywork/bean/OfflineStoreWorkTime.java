package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Opening hours of an offline store: weekdays from StartWeek to StopWeek, StartTime to StopTime.
 */
public class OfflineStoreWorkTime {
    @SerializedName("StartWeek")
    private String startWeek;
    @SerializedName("StopWeek")
    private String stopWeek;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("StopTime")
    private String stopTime;

    public String getStartWeek() {
        return startWeek;
    }

    public String getStopWeek() {
        return stopWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }
}
