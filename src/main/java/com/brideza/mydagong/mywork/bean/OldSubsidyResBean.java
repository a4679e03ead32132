/*
 * Holds a subsidy reply: Gson fills each private field from the JSON key named in its annotation,
 * and callers read or overwrite the fields through plain getters and setters. RemindDate,
 * InterviewDate and Phone stay as raw strings, and nothing here parses or checks them. A key
 * missing from the JSON leaves its string null and its number 0.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class OldSubsidyResBean {
    /**
     * Kept as an int, so the amount has no fractional part here.
     */
    @SerializedName("Amount")
    private int Amount;
    @SerializedName("BID")
    private String BID;
    @SerializedName("CountStatus")
    private int CountStatus;
    @SerializedName("RID")
    private String RID;
    @SerializedName("RecruitName")
    private String RecruitName;
    /**
     * RemindDate and InterviewDate arrive as text in whatever format the JSON holds.
     */
    @SerializedName("RemindDate")
    private String RemindDate;
    @SerializedName("InterviewDate")
    private String interviewDate;
    @SerializedName("Phone")
    private String phone;
    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAmount() {
        return Amount;
    }

    /**
     * The parameter differs from the field only in case, so the bare name refers to the field.
     */
    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public int getCountStatus() {
        return CountStatus;
    }

    public void setCountStatus(int countStatus) {
        CountStatus = countStatus;
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRecruitName() {
        return RecruitName;
    }

    public void setRecruitName(String recruitName) {
        RecruitName = recruitName;
    }

    public String getRemindDate() {
        return RemindDate;
    }

    public void setRemindDate(String remindDate) {
        RemindDate = remindDate;
    }
}
