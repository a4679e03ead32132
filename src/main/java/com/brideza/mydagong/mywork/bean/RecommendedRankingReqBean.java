/*
 * Gson request body carrying a Start and Stop range; the only constructor overwrites the initial
 * values 2 and 6 with its arguments.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class RecommendedRankingReqBean {
    @SerializedName("Start")
    private int start = 2;
    @SerializedName("Stop")
    private int stop = 6;

    public RecommendedRankingReqBean(int start, int stop) {
        this.start = start;
        this.stop = stop;
    }
}
