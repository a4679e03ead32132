/*
 * Describes one subsidy entry as Gson reads it from JSON: identifiers, a recruit name, an amount,
 * dates kept as strings, several int codes, a boolean and a nested SubsidyTypeStruct. Field names
 * do not always match their JSON keys, so the annotations, not the Java names, fix the wire
 * format. Each accessor reads or writes a field directly with no checks, and SubsidyRemindBean
 * holds a list of these entries.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SubsidyList {
    /**
     * The capitalized field name matches its JSON key, but its accessors still use the camel-case
     * form getRecruitName and setRecruitName.
     */
    @SerializedName("RecruitName")
    private String                 RecruitName;
    /**
     * A whole-number amount; a missing key leaves 0, which callers cannot tell apart from a real
     * zero.
     */
    @SerializedName("Amount")
    private int                    amount;
    /**
     * Kept as an unparsed string, as is RemindDate, so any date handling is left to callers.
     */
    @SerializedName("InterviewDate")
    private String                  interviewDate;
    /**
     * CountStatus, SubsidyType, Source and PayType are all int codes with no constants defined
     * here; an absent key yields 0 for each.
     */
    @SerializedName("CountStatus")
    private int                    countStatus;
    @SerializedName("CountdownID")
    private int                    countdownID;
    @SerializedName("Phone")
    private String                 phone;
    @SerializedName("RemindDate")
    private String                  remindDate;
    @SerializedName("SubsidyType")
    private int                    subsidyType;
    @SerializedName("Source")
    private int                    source;
    @SerializedName("UserReceiveableID")
    private int                    userReceiveableID;
    /**
     * The key SubsidyStruct maps to the field struct; when the key is missing or null, getStruct
     * returns null, so callers must check before reading its values.
     */
    @SerializedName("SubsidyStruct")
    private SubsidyTypeStruct struct;
    @SerializedName("PayType")
    private int                    PayType;
    /**
     * A boolean read from the key Whether, false when the key is absent, and exposed through
     * isWhether.
     */
    @SerializedName("Whether")
    private boolean                Whether;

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

    public void setRecruitName(String RecruitName) {
        this.RecruitName = RecruitName;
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

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public boolean isWhether() {
        return Whether;
    }

    public void setWhether(boolean Whether) {
        this.Whether = Whether;
    }


    /**
     * Nested object read from SubsidyStruct; LastWorkDay and AllWorkDay are strings, so any
     * arithmetic on them needs parsing by the caller.
     */
    public static class SubsidyTypeStruct {
        @SerializedName("LastWorkDay")
        private String LastWorkDay;
        @SerializedName("AllWorkDay")
        private String AllWorkDay;
        @SerializedName("Remark")
        private String Remark;

        public String getAllWorkDay() {
            return AllWorkDay;
        }

        public void setAllWorkDay(String AllWorkDay) {
            this.AllWorkDay = AllWorkDay;
        }

        public String getLastWorkDay() {
            return LastWorkDay;
        }

        public void setLastWorkDay(String LastWorkDay) {
            this.LastWorkDay = LastWorkDay;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
