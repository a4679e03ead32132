/*
 * One fee record whose fields are spelled like their JSON keys. Amounts are ints, dates are
 * unparsed strings, and IsReceived is a boolean. Every setter parameter shares its field's
 * capitalized name, so each assignment must go through "this.".
 */
package com.brideza.mydagong.mywork.entity;

public class FeeRecordEntity {
    private String WorkCardUrl;
    private String VoucherUrl;
    private long AssSubsRemindId;
    private String LaborName; // 中介名称
    /**
     * An int that is kept apart from ReceiveAmount; nothing here computes one from the other.
     */
    private int PromiseFee;
    private int ReceiveAmount; // 已收
    private String ReceiveDate;
    /**
     * A boolean here, while FeeAlertEntity stores received status as an int, so moving data
     * between the two needs an explicit mapping.
     */
    private boolean IsReceived; // 是否已收
    private String ExpireDate;
    private String EnterDate; // 入职日期
    private String EnterEntName; // 入职工厂
    private int ReturnDays;
    private String Mobile;
    /**
     * Kept separate from Mobile; both are plain strings with no format checks.
     */
    private String BrokerMobile;

    public String getWorkCardUrl() {
        return WorkCardUrl;
    }

    public void setWorkCardUrl(String workCardUrl) {
        WorkCardUrl = workCardUrl;
    }

    public String getVoucherUrl() {
        return VoucherUrl;
    }

    public void setVoucherUrl(String voucherUrl) {
        VoucherUrl = voucherUrl;
    }

    public long getAssSubsRemindId() {
        return AssSubsRemindId;
    }

    /**
     * The parameter hides the field, so without "this." the line would assign the parameter to
     * itself and leave the field unchanged; the same holds for every setter below.
     */
    public void setAssSubsRemindId(long AssSubsRemindId) {
        this.AssSubsRemindId = AssSubsRemindId;
    }

    public String getLaborName() {
        return LaborName;
    }

    public void setLaborName(String LaborName) {
        this.LaborName = LaborName;
    }

    public int getPromiseFee() {
        return PromiseFee;
    }

    public void setPromiseFee(int PromiseFee) {
        this.PromiseFee = PromiseFee;
    }

    public int getReceiveAmount() {
        return ReceiveAmount;
    }

    public void setReceiveAmount(int ReceiveAmount) {
        this.ReceiveAmount = ReceiveAmount;
    }

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String ReceiveDate) {
        this.ReceiveDate = ReceiveDate;
    }

    /**
     * The doubled name comes from a boolean property that already starts with Is.
     */
    public boolean isIsReceived() {
        return IsReceived;
    }

    public void setIsReceived(boolean IsReceived) {
        this.IsReceived = IsReceived;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public String getEnterDate() {
        return EnterDate;
    }

    public void setEnterDate(String EnterDate) {
        this.EnterDate = EnterDate;
    }

    public String getEnterEntName() {
        return EnterEntName;
    }

    public void setEnterEntName(String EnterEntName) {
        this.EnterEntName = EnterEntName;
    }

    public int getReturnDays() {
        return ReturnDays;
    }

    public void setReturnDays(int ReturnDays) {
        this.ReturnDays = ReturnDays;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getBrokerMobile() {
        return BrokerMobile;
    }

    public void setBrokerMobile(String BrokerMobile) {
        this.BrokerMobile = BrokerMobile;
    }
}
