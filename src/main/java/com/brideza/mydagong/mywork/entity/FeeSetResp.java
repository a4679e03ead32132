/*
 * Holds only a long AssSubsRemindId, the same key as in the fee records, and it stays 0 if that
 * key is missing.
 */
package com.brideza.mydagong.mywork.entity;

public class FeeSetResp {
    /**
     * AssSubsRemindId
     */

    private long AssSubsRemindId;

    public long getAssSubsRemindId() {
        return AssSubsRemindId;
    }

    public void setAssSubsRemindId(long assSubsRemindId) {
        AssSubsRemindId = assSubsRemindId;
    }
}
