/*
 * Pairs a total count, TotalRetFeeNum, with a list of FeeRecordEntity items. The two are stored
 * separately, so the total is not tied to the list's size. The getter is named getGetRetFeeHisList
 * because the property name itself starts with Get.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class FeeHistoryListResp {
    /**
     * TotalRetFeeNum
     * GetRetFeeHisList
     */
    private int TotalRetFeeNum;
    private List<FeeRecordEntity> GetRetFeeHisList;

    public int getTotalRetFeeNum() {
        return TotalRetFeeNum;
    }

    public void setTotalRetFeeNum(int totalRetFeeNum) {
        TotalRetFeeNum = totalRetFeeNum;
    }

    public List<FeeRecordEntity> getGetRetFeeHisList() {
        return GetRetFeeHisList;
    }

    public void setGetRetFeeHisList(List<FeeRecordEntity> getRetFeeHisList) {
        GetRetFeeHisList = getRetFeeHisList;
    }
}
