/*
 * Paged factory list response: a list of FactoryEntity and the total record count. The list's JSON
 * key differs from its field name.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.entity.FactoryEntity;

import java.util.List;

/**
 * 工厂列表信息
 */

public class FactoryListWrapper2 {

    /**
     * Gson fills this field from the JSON key "RecordList", so renaming the field does not change
     * what is parsed.
     */
    @SerializedName("RecordList")
    private List<FactoryEntity> PagedEnterpriseList;
    private int RecordCount;

    public List<FactoryEntity> getPagedEnterpriseList() {
        return PagedEnterpriseList;
    }

    public void setPagedEnterpriseList(List<FactoryEntity> pagedEnterpriseList) {
        PagedEnterpriseList = pagedEnterpriseList;
    }

    /**
     * The accessors are called getCount and setCount but work on RecordCount. The field name, not
     * the method name, decides the JSON key.
     */
    public int getCount() {
        return RecordCount;
    }

    public void setCount(int count) {
        RecordCount = count;
    }
}
