/*
 * Paged feed request: MemberID is read from PersistenceUtil when built, RecordSize is fixed at 20,
 * and only RecordIndex has a setter.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.brideza.mydagong.mywork.util.PersistenceUtil;

public class FeedListReq {

    private int RecordIndex;
    private long MemberID = PersistenceUtil.getBuid();
    private int RecordSize = 20;

    public int getRecordIndex() {
        return RecordIndex;
    }

    public void setRecordIndex(int RecordIndex) {
        this.RecordIndex = RecordIndex;
    }

}
