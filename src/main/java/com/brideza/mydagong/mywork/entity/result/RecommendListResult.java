/*
 * Response holder carrying a list of RecommendAmountInfo entries next to the inherited DataEntity
 * fields. The setter keeps the caller's list reference, so later changes to that list show through
 * the getter.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.RecommendAmountInfo;

import java.io.Serializable;
import java.util.List;

public class RecommendListResult extends DataEntity implements Serializable {

    private List<RecommendAmountInfo> RecommendList;

    public List<RecommendAmountInfo> getRecommendList() {
        return RecommendList;
    }

    public void setRecommendList(List<RecommendAmountInfo> recommendList) {
        RecommendList = recommendList;
    }

}
