/*
 * Gson target for a short recommendation entry: id, name, status code and reward amount.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class MyRecommend {
    @SerializedName("RecommendId")
    private int recommendId;
    @SerializedName("Name")
    private String name;
    @SerializedName("RecomStatus")
    private int recomStatus;
    /**
     * A float here, while MyRecommListBean reads the same RecomMoney key as a long; a float keeps
     * about seven significant digits, so a value such as 123456789 reads back as 123456792.
     */
    @SerializedName("RecomMoney")
    private float recomMoney;

    public int getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecomStatus() {
        return recomStatus;
    }

    public void setRecomStatus(int recomStatus) {
        this.recomStatus = recomStatus;
    }

    public float getRecomMoney() {
        return recomMoney;
    }

    public void setRecomMoney(float recomMoney) {
        this.recomMoney = recomMoney;
    }
}
