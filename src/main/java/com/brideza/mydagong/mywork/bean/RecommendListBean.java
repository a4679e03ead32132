/*
 * One batch of recommendations as Gson decodes it: an IsEnd flag, a RecordCount and the
 * MyRecommList entries.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendListBean {


    /**
     * IsEnd : true
     * RecordCount : 10
     */
    @SerializedName("IsEnd")
    private boolean IsEnd;
    @SerializedName("RecordCount")
    private int RecordCount;
    @SerializedName("MyRecommList")
    private List<MyRecommListBean> MyRecommList;

    /**
     * isEnd and isIsEnd both read IsEnd, and setEnd and setIsEnd both write it, so either pair
     * works.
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
     * Null if the JSON had no MyRecommList key.
     */
    public List<MyRecommListBean> getMyRecommList() {
        return MyRecommList;
    }

    public void setMyRecommList(List<MyRecommListBean> MyRecommList) {
        this.MyRecommList = MyRecommList;
    }

}
