/*
 * Response payload that adds a list of SelRecommendInfo entries to the DataEntity fields. The
 * setter stores the caller's list reference as given, so any later change to that list shows
 * through the getter.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.SelRecommendInfo;

import java.util.List;

public class RecommendSelfAmountResult extends DataEntity {

    private List<SelRecommendInfo> SeekerSelfRecommendList;

    public List<SelRecommendInfo> getSeekerSelfRecommendList() {
        return SeekerSelfRecommendList;
    }

    public void setSeekerSelfRecommendList(List<SelRecommendInfo> seekerSelfRecommendList) {
        SeekerSelfRecommendList = seekerSelfRecommendList;
    }

}
