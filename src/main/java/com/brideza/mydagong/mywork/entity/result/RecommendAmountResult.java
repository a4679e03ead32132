/*
 * Response payload that adds a list of RecommendInfo entries to the DataEntity fields. The setter
 * stores the caller's list reference directly, so the getter returns that same list.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.RecommendInfo;

import java.util.List;

public class RecommendAmountResult extends DataEntity {

    private  List<RecommendInfo> RecommendList;

    public List<RecommendInfo> getRecommendList() {
        return RecommendList;
    }

    public void setRecommendList(List<RecommendInfo> recommendList) {
        RecommendList = recommendList;
    }
}
