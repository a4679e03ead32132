/*
 * Paging request for history records: IRecordIndex picks the page position and IRecordSize the
 * page length. Both are ints that stay 0 until set.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqUgcHistory {
    private int IRecordIndex;
    private int IRecordSize;

    public int getIRecordIndex() {
        return IRecordIndex;
    }

    public void setIRecordIndex(int IRecordIndex) {
        this.IRecordIndex = IRecordIndex;
    }

    public int getIRecordSize() {
        return IRecordSize;
    }

    public void setIRecordSize(int IRecordSize) {
        this.IRecordSize = IRecordSize;
    }
}
