/*
 * A fee reminder record that implements Serializable, so the whole object can be written or passed
 * as one value. Most fields are keyed by their own names, and three are renamed through
 * @SerializedName: Amount becomes amount, ExpireDate becomes returnDate, and LaborName becomes
 * intermediaryName. Amounts and flags are ints and dates stay unparsed strings. Several accessors
 * differ from their field names, so look up the field before renaming anything.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeeAlertEntity implements Serializable {

    /**
     * 记录ID, UserId, Mobile, WorkCardUrl, Amount, VoucherUrl, ReceiveDate, ReceiveAmt, ReturnDays, IsReceived,
     * ExpireDate, EnterDate, IsEnabled, CreatedDate, EnterEntName, LaborName, AssSubsRemindId
     */
    private String ID;

    /**
     * Without an annotation this field is filled only from a key spelled exactly UserID under
     * default naming, because Gson matches field names case-sensitively.
     */
    private String UserID;

    private String Mobile;

    private String WorkCardUrl;

    @SerializedName(value = "Amount")
    private int amount;

    private String VoucherUrl;

    /**
     * Kept as the raw string from the data; nothing here parses or checks its format.
     */
    private String ReceiveDate;

    /**
     * The key is ReceiveAmt, but the accessors are getReceiveAmount and setReceiveAmount.
     */
    private int ReceiveAmt; // 已收

    private int ReturnDays;

    /**
     * An int here, while FeeRecordEntity keeps IsReceived as a boolean; isReceived below returns
     * this int unchanged.
     */
    private int IsReceived;

    /**
     * Filled from the ExpireDate key and exposed as getReturnDate and setReturnDate.
     */
    @SerializedName(value = "ExpireDate")
    private String returnDate; // 返费时间

    private String EnterDate; // 入职日期

    /**
     * An int flag that is stored as received; nothing here restricts it to 0 or 1.
     */
    private int IsEnabled;

    private String CreatedDate;

    private String EnterEntName; // 入职工厂

    @SerializedName(value = "LaborName")
    private String intermediaryName; // 中介名称

    /**
     * A long id with the same key that FeeSetResp and FeeRecordEntity carry, kept apart from the
     * String ID above.
     */
    private long AssSubsRemindId;

    /**
     * The name differs from the ReceiveAmt field it reads.
     */
    public int getReceiveAmount() {
        return ReceiveAmt;
    }

    public void setReceiveAmount(int receiveAmount) {
        ReceiveAmt = receiveAmount;
    }

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        ReceiveDate = receiveDate;
    }

    /**
     * Returns an int despite the is prefix, so callers must compare its value instead of testing
     * it as a boolean.
     */
    public int isReceived() {
        return IsReceived;
    }

    public void setReceived(int received) {
        IsReceived = received;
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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getReturnDays() {
        return ReturnDays;
    }

    public void setReturnDays(int returnDays) {
        ReturnDays = returnDays;
    }

    public String getIntermediaryName() {
        return intermediaryName;
    }

    public void setIntermediaryName(String intermediaryName) {
        this.intermediaryName = intermediaryName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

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

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public int getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public long getAssSubsRemindId() {
        return AssSubsRemindId;
    }

    public void setAssSubsRemindId(long assSubsRemindId) {
        AssSubsRemindId = assSubsRemindId;
    }
}
