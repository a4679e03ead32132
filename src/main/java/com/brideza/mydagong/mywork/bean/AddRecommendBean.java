/*
 * Pairs a list of RecommendUser entries, sent or read under the key RecommList, with an integer
 * under Source; Gson maps both through the names on the fields rather than the Java names.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddRecommendBean {
    @SerializedName("RecommList")
    private List<RecommendUser> recommendList;
    @SerializedName("Source")
    private int source;

    public List<RecommendUser> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendUser> recommendList) {
        this.recommendList = recommendList;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
