/*
 * Holds one subsidy record parsed by Gson, with each field tied to its JSON key by annotation,
 * plus a nested LaborObject and a nested SubsidyTypeStruct for remark and work-day text. Values
 * are stored as received: dates and the struct's day values stay strings, and no method parses,
 * converts or validates them.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.bean.LaborObject;

public class SubsidyList {

    @SerializedName("PayType")
    private int PayType;//支付方式

    /**
     * A missing key leaves this false, which looks the same as an explicit false from the server.
     */
    @SerializedName("Whether")
    private boolean Whether;//补贴是否入账

    @SerializedName("CountdownID")
    private int countdownID;

    @SerializedName("SubsidyType")
    private int subsidyType;

    /**
     * The Java field Reason is read from the JSON key VoidReason, and getReason and setReason work
     * on that field.
     */
    @SerializedName("VoidReason")
    private String Reason;

    @SerializedName("LaborObject")
    private LaborObject laborObject;

    /**
     * Labor is an int read from the PayUser key. It is separate from the laborObject field above,
     * which comes from the LaborObject key.
     */
    @SerializedName("PayUser")
    private int Labor;

    /**
     * amount is an int, so Gson accepts 300 but rejects a fractional value such as 12.5, and that
     * rejection fails the whole parse.
     */
    @SerializedName("Amount")
    private int amount;

    @SerializedName("CountStatus")
    private int countStatus;

    /**
     * Dates and times here, like FinanceTime below, are plain strings in whatever format the
     * server sends, and nothing in this class parses them.
     */
    @SerializedName("InterviewDate")
    private String interviewDate;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("RecruitName")
    private String RecruitName;

    @SerializedName("RemindDate")
    private String remindDate;

    @SerializedName("Source")
    private int source;


    @SerializedName("UserReceiveableID")
    private int userReceiveableID;

    @SerializedName("FinanceTime")
    private String FinanceTime;//入账时间

    /**
     * A missing SubsidyStruct key leaves struct null, so callers need a null check before reading
     * its remark or day fields.
     */
    @SerializedName("SubsidyStruct")
    private SubsidyTypeStruct struct;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getFinanceTime() {
        return FinanceTime;
    }

    public void setFinanceTime(String financeTime) {
        FinanceTime = financeTime;
    }

    public LaborObject getLaborObject() {
        return laborObject;
    }

    public void setLaborObject(LaborObject laborObject) {
        this.laborObject = laborObject;
    }

    public int getLabor() {
        return Labor;
    }

    public void setLabor(int labor) {
        Labor = labor;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public SubsidyTypeStruct getStruct() {
        return struct;
    }

    public void setStruct(SubsidyTypeStruct struct) {
        this.struct = struct;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(int subsidyType) {
        this.subsidyType = subsidyType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCountStatus() {
        return countStatus;
    }

    public void setCountStatus(int countStatus) {
        this.countStatus = countStatus;
    }

    public int getCountdownID() {
        return countdownID;
    }

    public void setCountdownID(int countdownID) {
        this.countdownID = countdownID;
    }

    public String getRecruitName() {
        return RecruitName;
    }

    public void setRecruitName(String recruitName) {
        RecruitName = recruitName;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getUserReceiveableID() {
        return userReceiveableID;
    }

    public void setUserReceiveableID(int userReceiveableID) {
        this.userReceiveableID = userReceiveableID;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * The boolean getter is named isWhether rather than getWhether. Gson ignores the getter and
     * the setter and reads and writes the Whether field itself.
     */
    public boolean isWhether() {
        return Whether;
    }

    public void setWhether(boolean whether) {
        Whether = whether;
    }

    /**
     * The class is static so Gson can construct it without an enclosing SubsidyList instance. Its
     * fields come from the keys Remark, LastWorkDay and AllWorkDay.
     */
    public static class SubsidyTypeStruct {
        @SerializedName("Remark")
        private String Remark;
        @SerializedName("LastWorkDay")
        private String LastWorkDay;
        /**
         * LastWorkDay and AllWorkDay are strings, so any arithmetic on them needs parsing and a
         * null check first.
         */
        @SerializedName("AllWorkDay")
        private String AllWorkDay;

        public String getAllWorkDay() {
            return AllWorkDay;
        }

        public void setAllWorkDay(String allWorkDay) {
            AllWorkDay = allWorkDay;
        }

        public String getLastWorkDay() {
            return LastWorkDay;
        }

        public void setLastWorkDay(String lastWorkDay) {
            LastWorkDay = lastWorkDay;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }

}
