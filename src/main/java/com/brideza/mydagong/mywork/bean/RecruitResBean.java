/*
 * Receives a recruitment detail response through Gson. Each field's @SerializedName ties it to a
 * payload key, so the scattered order of fields and accessors in the class does not affect
 * parsing. Pay data sits in SalaryInfoBean, which holds enrollment fees and subsidies as lists and
 * derives a single figure from the fees in getMaxPayMoney. Tags arrive as RecruitTagsBean entries.
 * getMaxPayMoney is the only method here that computes rather than stores.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：用来接收获取招聘详情的json数据
 */
public class RecruitResBean {

    @SerializedName("RecruitID")
    private int recruitID;
    /**
     * Unlike the int recruitID, this id is a String, so the two cannot be compared without
     * conversion.
     */
    @SerializedName("RecruitOldID")
    private String recruitOldID;
    @SerializedName("PayType")
    private int payType; // 付款方式

    public String getRecruitOldID() {
        return recruitOldID;
    }

    public void setRecruitOldID(String recruitOldID) {
        this.recruitOldID = recruitOldID;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * Declared after its accessors; Java and Gson both accept that, since the mapping depends on
     * the annotation, not on position.
     */
    @SerializedName("Labels")
    private String labels;  // 标签

    @SerializedName("EnterpriseInfo")
    private EnterpriseInfo enterpriseInfo; // 企业信息

    /**
     * Typed as a nested class of RecruitListResBean, so any change to that class also changes how
     * this response's UserRelated object parses.
     */
    @SerializedName("UserRelated")
    private RecruitListResBean.RecruitInfosBean.UserRelatedInfo userRelated;

    @SerializedName("UnitPay")
    private String unitPay; // 付款的单位

    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public RecruitListResBean.RecruitInfosBean.UserRelatedInfo getUserRelated() {
        return userRelated;
    }

    public void setUserRelated(RecruitListResBean.RecruitInfosBean.UserRelatedInfo userRelated) {
        this.userRelated = userRelated;
    }

    public String getUnitPay() {
        return unitPay;
    }

    public void setUnitPay(String unitPay) {
        this.unitPay = unitPay;
    }

    @SerializedName("RecruitName")
    private String recruitName;  // 招聘名称

    @SerializedName("SalaryInfo")
    private SalaryInfoBean salaryInfo; // 工资信息

    @SerializedName("GatherTime")
    private String gatherTime;  // 集合时间

    @SerializedName("JobRequire")
    private String jobRequire;  // 工作条件

    @SerializedName("PickupLoc")
    private String pickupLoc;   // 集合地点

    @SerializedName("RecruitRequirement")
    private String recruitRequirement; // 招聘要求

    @SerializedName("Welfare")
    private String welfare; // 福利待遇

    /**
     * Uses RecruitTagsBean with RecruitTagID and Description keys, a different shape from the
     * RecruitTagListBean used by RecruitNewResBean.
     */
    @SerializedName("RecruitTags")
    private List<RecruitTagsBean> recruitTags; // 标签

    public int getRecruitID() {
        return recruitID;
    }

    public void setRecruitID(int recruitID) {
        this.recruitID = recruitID;
    }

    public String getRecruitName() {
        return recruitName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public SalaryInfoBean getSalaryInfo() {
        return salaryInfo;
    }

    public void setSalaryInfo(SalaryInfoBean salaryInfo) {
        this.salaryInfo = salaryInfo;
    }

    public String getGatherTime() {
        return gatherTime;
    }

    public void setGatherTime(String gatherTime) {
        this.gatherTime = gatherTime;
    }

    public String getJobRequire() {
        return jobRequire;
    }

    public void setJobRequire(String jobRequire) {
        this.jobRequire = jobRequire;
    }

    public String getPickupLoc() {
        return pickupLoc;
    }

    public void setPickupLoc(String pickupLoc) {
        this.pickupLoc = pickupLoc;
    }

    public String getRecruitRequirement() {
        return recruitRequirement;
    }

    public void setRecruitRequirement(String recruitRequirement) {
        this.recruitRequirement = recruitRequirement;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public List<RecruitTagsBean> getRecruitTags() {
        return recruitTags;
    }

    public void setRecruitTags(List<RecruitTagsBean> recruitTags) {
        this.recruitTags = recruitTags;
    }


    public static class SalaryInfoBean {

        /**
         * The Java name is plural but the key is the singular RecruitEnrollFee; keep the
         * annotation when renaming.
         */
        @SerializedName("RecruitEnrollFee")
        private List<RecruitEnrollFee> recruitEnrollFees;

        @SerializedName("RecruitSalary")
        private String recruitSalary;

        public List<RecruitEnrollFee> getRecruitEnrollFees() {
            return recruitEnrollFees;
        }

        public void setRecruitEnrollFees(List<RecruitEnrollFee> recruitEnrollFees) {
            this.recruitEnrollFees = recruitEnrollFees;
        }

        public String getRecruitSalary() {
            return recruitSalary;
        }

        public void setRecruitSalary(String recruitSalary) {
            this.recruitSalary = recruitSalary;
        }

        public List<RecruitSubsidyBean> getRecruitSubsidy() {
            return recruitSubsidy;
        }

        public void setRecruitSubsidy(List<RecruitSubsidyBean> recruitSubsidy) {
            this.recruitSubsidy = recruitSubsidy;
        }

        // 补助
        @SerializedName("RecruitSubsidy")
        private List<RecruitSubsidyBean> recruitSubsidy;

        /**
         * Returns the largest chargeAmount across all fee entries, whatever their gender, divided
         * by 100 with integer division: fees of 1500 and 2599 give a maximum of 2599 and a result
         * of 25. An empty list gives 0. The for-each dereferences recruitEnrollFees directly, so
         * the list must be non-null before calling, or a NullPointerException is thrown. Subsidies
         * do not enter the result.
         */
        public int getMaxPayMoney() {

            // Starting at 0 means zero or negative charge amounts never replace it, so such lists
            // also yield 0.
            int max_money = 0;

            for(RecruitEnrollFee recruitEnrollFee:recruitEnrollFees){

                if (recruitEnrollFee.getChargeAmount()>max_money) {

                    max_money = recruitEnrollFee.getChargeAmount();
                }
            }
            // Integer division drops the remainder: 2599 becomes 25, and any maximum below 100
            // becomes 0.
            return max_money/100;
        }

        /**
         * One fee entry: chargeAmount is the integer getMaxPayMoney compares, paired with an int
         * gender code.
         */
        public static class RecruitEnrollFee {

            @SerializedName("ChargeAmount")
            private int chargeAmount;

            @SerializedName("Gender")
            private int gender;

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getChargeAmount() {
                return chargeAmount;
            }

            public void setChargeAmount(int chargeAmount) {
                this.chargeAmount = chargeAmount;
            }
        }
        /**
         * One subsidy entry of gender, day count and amount, all ints defaulting to 0; they are
         * only stored, never combined into another value here.
         */
        public static class RecruitSubsidyBean {

            @SerializedName("Gender")
            private int gender;

            @SerializedName("SubsidyDay")
            private int subsidyDay;

            @SerializedName("SubsidyAmount")
            private int subsidyAmount;


            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getSubsidyDay() {
                return subsidyDay;
            }

            public void setSubsidyDay(int subsidyDay) {
                this.subsidyDay = subsidyDay;
            }

            public int getSubsidyAmount() {
                return subsidyAmount;
            }

            public void setSubsidyAmount(int subsidyAmount) {
                this.subsidyAmount = subsidyAmount;
            }
        }


    }

    /**
     * A tag with an int id and description text, kept apart from the Labels field above, which is
     * one plain string.
     */
    public static class RecruitTagsBean {

        @SerializedName("RecruitTagID")
        private int recruitTagID;

        @SerializedName("Description")
        private String description;

        public int getRecruitTagID() {
            return recruitTagID;
        }

        public void setRecruitTagID(int recruitTagID) {
            this.recruitTagID = recruitTagID;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

}
