/*
 * Request holder for setting a fee alert: entry date and company name, amount, worker name, mobile
 * number, return days, and a flag for replacing earlier alerts. The flag is stored under a
 * different JSON key from its field name.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.google.gson.annotations.SerializedName;

public class ReqSetFeeAlert {
    private String EnterDate;
    private String EnterEntName;
    /**
     * Gson reads and writes this field under the key "DeleteOld". Renaming the Java field leaves
     * the wire name unchanged, but editing the annotation changes it.
     */
    @SerializedName("DeleteOld")
    private boolean Del;
    /**
     * Amount and ReturnDays are primitive ints, so both default to 0 when a caller skips their
     * setters.
     */
    private int Amount;
    private String LaborName;
    private String Mobile;
    private int ReturnDays;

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
     * The getter is named getDel, not isDel, and returns the primitive, which is false when never
     * set.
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
