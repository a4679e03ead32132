/*
 * Wraps one RankingListBean.RankList entry as its own item type; the field is package-private, so
 * code in the same package can read it directly.
 */
package com.brideza.mydagong.mywork.bean;

public class LastMonthModle {
    RankingListBean.RankList rankList;

    public LastMonthModle(RankingListBean.RankList rankList) {
        this.rankList = rankList;
    }

    public RankingListBean.RankList getRankList() {
        return rankList;
    }

    public void setRankList(RankingListBean.RankList rankList) {
        this.rankList = rankList;
    }
}
