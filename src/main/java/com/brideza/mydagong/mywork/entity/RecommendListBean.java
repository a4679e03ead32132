/*
 * Page of recommendation records: an end flag, a record count and a list of MyRecommListBean
 * items, mapped from JSON by SerializedName.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendListBean {

    /**
     * IsEnd : false
     * MyRecommList : [{"ApplyStatus":0,"GivenTime":"0001-01-01 00:00:00","Name":"string","Phone":"string","RecomMoney":0,"RecomStatus":0,"RecommendId":0,"RecommendPhone":"string","SettleStatus":0}]
     */

    @SerializedName("IsEnd")
    private boolean IsEnd;
    @SerializedName("RecordCount")
    private int RecordCount;
    @SerializedName("MyRecommList")
    private List<MyRecommListBean> MyRecommList;

    /**
     * isEnd and isIsEnd return the same field, and setEnd and setIsEnd both write it, so either
     * pair may be used.
     */
    public boolean isEnd() {
        return IsEnd;
    }

    public void setEnd(boolean end) {
        IsEnd = end;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public boolean isIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(boolean IsEnd) {
        this.IsEnd = IsEnd;
    }

    /**
     * Returns null when the JSON has no MyRecommList key, and an empty list when the key holds an
     * empty array.
     */
    public List<MyRecommListBean> getMyRecommList() {
        return MyRecommList;
    }

    public void setMyRecommList(List<MyRecommListBean> MyRecommList) {
        this.MyRecommList = MyRecommList;
    }


}
