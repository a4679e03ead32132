/*
 * Carries AssSubsRemindId, an int ReceiveAmount and a ReceiveTime string; the amount holds whole
 * numbers only, and the time is kept in whatever format the caller passes, with no parsing.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqFeeReceive {

    private long AssSubsRemindId;
    private int ReceiveAmount;
    private String ReceiveTime;

    public long getAssSubsRemindId() {
        return AssSubsRemindId;
    }

    public void setAssSubsRemindId(long AssSubsRemindId) {
        this.AssSubsRemindId = AssSubsRemindId;
    }

    public int getReceiveAmount() {
        return ReceiveAmount;
    }

    public void setReceiveAmount(int ReceiveAmount) {
        this.ReceiveAmount = ReceiveAmount;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String ReceiveTime) {
        this.ReceiveTime = ReceiveTime;
    }
}
