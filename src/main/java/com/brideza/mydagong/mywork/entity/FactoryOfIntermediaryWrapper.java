/*
 * Wraps a single DataList of FactoryHotEntity; the getter returns the stored list itself, which is
 * null until it is set.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class FactoryOfIntermediaryWrapper {
    private List<FactoryHotEntity> DataList;
    public List<FactoryHotEntity> getDataList() {
        return DataList;
    }

    public void setDataList(List<FactoryHotEntity> dataList) {
        DataList = dataList;
    }
}
