/*
 * Ranking reply holding the RankList array as RankInfoBean entries; the field is package-private
 * and read through its getter.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankListResBean {
    @SerializedName("RankList")
    List<RankInfoBean> rankList;

    public List<RankInfoBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankInfoBean> rankList) {
        this.rankList = rankList;
    }
}
