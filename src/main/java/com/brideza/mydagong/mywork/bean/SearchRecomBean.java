/*
 * Request body pairing a text Condition with a ListPageInfo sent under PageInfo, carrying text
 * where SearchRecoByStatusBean carries an int status.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SearchRecomBean {
    @SerializedName("Condition")
    private String condition;
    @SerializedName("PageInfo")
    private ListPageInfo recoPageInfo;
    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public ListPageInfo getRecoPageInfo() {
        return recoPageInfo;
    }

    public void setRecoPageInfo(ListPageInfo recoPageInfo) {
        this.recoPageInfo = recoPageInfo;
    }

}
