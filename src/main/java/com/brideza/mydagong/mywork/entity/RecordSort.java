/*
 * Paging and sort parameters for a list request: a sort code, a page size and a start index, all
 * plain ints.
 */
package com.brideza.mydagong.mywork.entity;

public class RecordSort {
    //排序 (1-按登记时间升序， 2-按追粉工资涨幅降序)
    private int SortBy;
    //记录数
    private int RecordSize;
    //起始索引
    private int RecordIndex;

    /**
     * A new object has all three fields at 0, and 0 is not among the listed SortBy codes.
     */
    public int getRecordIndex() {
        return RecordIndex;
    }

    public void setRecordIndex(int recordIndex) {
        RecordIndex = recordIndex;
    }

    public int getRecordSize() {
        return RecordSize;
    }

    public void setRecordSize(int recordSize) {
        RecordSize = recordSize;
    }

    public int getSortBy() {
        return SortBy;
    }

    public void setSortBy(int sortBy) {
        SortBy = sortBy;
    }
}
