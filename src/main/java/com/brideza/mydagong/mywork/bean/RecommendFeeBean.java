/*
 * Reply carrying one int recommend fee, read by Gson from RecommendFee; it is 0 when the key is
 * absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class RecommendFeeBean {
    @SerializedName("RecommendFee")
    private int recommendFee;

    public int getRecommendFee() {
        return recommendFee;
    }

    public void setRecommendFee(int recommendFee) {
        this.recommendFee = recommendFee;
    }
}
