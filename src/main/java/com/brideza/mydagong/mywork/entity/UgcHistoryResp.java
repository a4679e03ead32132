/*
 * Holds a count and a list of UgcHistoryItemEntity read under the keys RecordCount and RecordList.
 * The count is a separate int and is not derived from the list's size.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class UgcHistoryResp {

    private int RecordCount;
    private List<UgcHistoryItemEntity> RecordList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public List<UgcHistoryItemEntity> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<UgcHistoryItemEntity> recordList) {
        RecordList = recordList;
    }

}
