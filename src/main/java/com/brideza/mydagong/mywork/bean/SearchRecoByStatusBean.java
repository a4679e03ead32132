/*
 * Request body pairing an integer RecomStatus with paging data in a ListPageInfo sent under
 * PageInfo.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SearchRecoByStatusBean {

    @SerializedName("RecomStatus")
    private int recomStatus;

    /**
     * Same PageInfo key and ListPageInfo type as SearchRecomBean, so both requests send paging the
     * same way.
     */
    @SerializedName("PageInfo")
    private ListPageInfo recoPageInfo;

    public ListPageInfo getRecoPageInfo() {
        return recoPageInfo;
    }

    public void setRecoPageInfo(ListPageInfo recoPageInfo) {
        this.recoPageInfo = recoPageInfo;
    }

    public int getRecomStatus() {
        return recomStatus;
    }

    public void setRecomStatus(int recomStatus) {
        this.recomStatus = recomStatus;
    }
}
