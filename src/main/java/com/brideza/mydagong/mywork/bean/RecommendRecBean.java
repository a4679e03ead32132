/*
 * Gson model of one recommended job record. Each private field is filled from the JSON key in its
 * @SerializedName, and the getters and setters only read and write those fields, with no checks or
 * conversion. SalaryInfoBean and RecruitCategoryBean are declared here. The user-related flags,
 * tag entries, enrollment fees and subsidies reuse the nested classes of RecruitListResBean, so a
 * change to those classes also changes how this record parses. A key missing from the JSON leaves
 * its field at the Java default: 0 for the ints, and null for strings, objects and lists.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendRecBean {

    /**
     * Key names are matched exactly and in PascalCase. Renaming a Java field leaves parsing
     * unchanged, but editing an annotation value changes which JSON key is read.
     */
    @SerializedName("JobRequire")
    private String jobRequire;
    @SerializedName("PayType")
    private int payType;
    /**
     * AreaCode is read as an int here, while RecruitListNewResBean maps the same key to a String.
     * A non-numeric value in this payload makes Gson's number parsing fail.
     */
    @SerializedName("AreaCode")
    private int areaCode;
    @SerializedName("RecruitID")
    private int recruitID;
    @SerializedName("RecruitName")
    private String recruitName;
    @SerializedName("SalaryInfo")
    private SalaryInfoBean salaryInfo;
    @SerializedName("EnterpriseInfo")
    private EnterpriseInfo enterpriseInfo;
    @SerializedName("Welfare")
    private String welfare;
    @SerializedName("UnitPay")
    private String unitPay;
    @SerializedName("RecruitCategory")
    private RecruitCategoryBean recruitCategory;
    /**
     * Typed with RecruitListResBean's nested UserRelatedInfo, so the FollowStatus and IsApply
     * flags parse the same way in both the list payload and the recommendation payload.
     */
    @SerializedName("UserRelated")
    private RecruitListResBean.RecruitInfosBean.UserRelatedInfo userRelated;
    @SerializedName("Labels")
    private String labels;
    @SerializedName("PickupLoc")
    private String pickupLoc;
    /**
     * RecruitOldID is kept as a String, unlike RecruitID, which is an int.
     */
    @SerializedName("RecruitOldID")
    private String recruitOldID;
    @SerializedName("RecruitRequirement")
    private String recruitRequirement;
    @SerializedName("GatherTime")
    private String gatherTime;
    /**
     * EnrollFee is a single int on the record, separate from the per-entry fee list inside
     * SalaryInfoBean; nothing in this class links the two values.
     */
    @SerializedName("EnrollFee")
    private int enrollFee;
    /**
     * Each entry reuses RecruitListResBean.RecruitInfosBean.RecruitTagsBean, which carries a
     * RecruitTagID and a Description.
     */
    @SerializedName("RecruitTags")
    private List<RecruitListResBean.RecruitInfosBean.RecruitTagsBean> recruitTags;

    public String getPickupLoc() {
        return pickupLoc;
    }

    public void setPickupLoc(String pickupLoc) {
        this.pickupLoc = pickupLoc;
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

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

    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getRecruitRequirement() {
        return recruitRequirement;
    }

    public void setRecruitRequirement(String recruitRequirement) {
        this.recruitRequirement = recruitRequirement;
    }

    public RecruitCategoryBean getRecruitCategory() {
        return recruitCategory;
    }

    public void setRecruitCategory(RecruitCategoryBean recruitCategory) {
        this.recruitCategory = recruitCategory;
    }

    public RecruitListResBean.RecruitInfosBean.UserRelatedInfo getUserRelated() {
        return userRelated;
    }

    public void setUserRelated(RecruitListResBean.RecruitInfosBean.UserRelatedInfo userRelated) {
        this.userRelated = userRelated;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public int getEnrollFee() {
        return enrollFee;
    }

    public void setEnrollFee(int enrollFee) {
        this.enrollFee = enrollFee;
    }

    public String getUnitPay() {
        return unitPay;
    }

    public void setUnitPay(String unitPay) {
        this.unitPay = unitPay;
    }

    public List<RecruitListResBean.RecruitInfosBean.RecruitTagsBean> getRecruitTags() {
        return recruitTags;
    }

    public void setRecruitTags(List<RecruitListResBean.RecruitInfosBean.RecruitTagsBean> recruitTags) {
        this.recruitTags = recruitTags;
    }

    public String getRecruitOldID() {
        return recruitOldID;
    }

    public void setRecruitOldID(String recruitOldID) {
        this.recruitOldID = recruitOldID;
    }

    /**
     * Salary block of this record. Compared with RecruitListResBean's SalaryInfoBean, it adds
     * PayDay but has no getMaxPayMoney, so the largest-fee calculation exists only on that other
     * class.
     */
    public static class SalaryInfoBean {

        @SerializedName("PayDay")
        private String payDay;
        @SerializedName("RecruitSalary")
        private String recruitSalary;
        /**
         * Here the Java field is enrollFees with getter getEnrollFees, while the list version
         * names it recruitEnrollFees. Both read the same RecruitEnrollFee JSON key into the same
         * element type.
         */
        @SerializedName("RecruitEnrollFee")
        private List<RecruitListResBean.RecruitInfosBean.SalaryInfoBean.RecruitEnrollFee> enrollFees;
        @SerializedName("RecruitSubsidy")
        private List<RecruitListResBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy;

        public List<RecruitListResBean.RecruitInfosBean.SalaryInfoBean.RecruitEnrollFee> getEnrollFees() {
            return enrollFees;
        }

        public void setEnrollFees(List<RecruitListResBean.RecruitInfosBean.SalaryInfoBean.RecruitEnrollFee> enrollFees) {
            this.enrollFees = enrollFees;
        }

        public String getPayDay() {
            return payDay;
        }

        public void setPayDay(String payDay) {
            this.payDay = payDay;
        }

        public List<RecruitListResBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean> getRecruitSubsidy() {
            return recruitSubsidy;
        }

        public void setRecruitSubsidy(List<RecruitListResBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy) {
            this.recruitSubsidy = recruitSubsidy;
        }

        public String getRecruitSalary() {
            return recruitSalary;
        }

        public void setRecruitSalary(String recruitSalary) {
            this.recruitSalary = recruitSalary;
        }

    }

    /**
     * Category of the job. It uses the same two JSON keys as RecruitCategorysResBean's
     * RecruitCategorysBean but is declared as a separate type, so an instance of one cannot be
     * passed where the other is expected.
     */
    public static class RecruitCategoryBean {

        @SerializedName("RecruitCategoryID")
        private int recruitCategoryID;
        @SerializedName("CategoryName")
        private String categoryName;

        public int getRecruitCategoryID() {
            return recruitCategoryID;
        }

        public void setRecruitCategoryID(int recruitCategoryID) {
            this.recruitCategoryID = recruitCategoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
