/*
 * Gathers nine request fields: an amount and a receive amount, a return-day count, an entry date,
 * a company name, a labor name, a mobile number, a long id and one boolean flag. Every value is a
 * plain field passed through unchanged.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class ReqSetFeeAlert2 {

    private int Amount;
    /**
     * This is the only renamed field, so Gson writes it as DeleteOld while every other field uses
     * its own name as the key.
     */
    @SerializedName("DeleteOld")
    private boolean Del;
    /**
     * Defaults to 0 when unset, and nothing here gives 0 a special meaning.
     */
    private long AssSubsRemindId;
    /**
     * A free string; no date format is enforced.
     */
    private String EnterDate;
    private String EnterEntName;
    private String LaborName;
    private String Mobile;
    private int ReceiveAmt;
    private int ReturnDays;

    public int getReceiveAmt() {
        return ReceiveAmt;
    }

    public void setReceiveAmt(int receiveAmt) {
        ReceiveAmt = receiveAmt;
    }

    public long getAssSubsRemindId() {
        return AssSubsRemindId;
    }

    public void setAssSubsRemindId(long assSubsRemindId) {
        AssSubsRemindId = assSubsRemindId;
    }

    public String getEnterDate() {
        return EnterDate;
    }

    public void setEnterDate(String enterDate) {
        EnterDate = enterDate;
    }

    public String getEnterEntName() {
        return EnterEntName;
    }

    public void setEnterEntName(String enterEntName) {
        EnterEntName = enterEntName;
    }

    /**
     * Named getDel rather than isDel. Gson ignores accessors, so the JSON key stays DeleteOld
     * either way.
     */
    public boolean getDel() {
        return Del;
    }

    public void setDel(boolean del) {
        Del = del;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getLaborName() {
        return LaborName;
    }

    public void setLaborName(String laborName) {
        LaborName = laborName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getReturnDays() {
        return ReturnDays;
    }

    public void setReturnDays(int returnDays) {
        ReturnDays = returnDays;
    }

}
