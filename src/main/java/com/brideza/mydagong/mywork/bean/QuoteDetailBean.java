/*
 * Quote detail for a job as Gson decodes it: a salary range, a subsidy remark and type, and three
 * lists for enroll fees, labour costs and subsidies. Fields are plain mutable properties, so a
 * missing list stays null rather than empty, and callers must check before iterating.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteDetailBean {

    /**
     * MaxSalary : 7000
     * MinSalary : 6000
     * SubsidyRemark : 希望你能努力的好好工作
     * EnrollFeeList : []
     * LabourCostList : []
     * SubsidyList : []
     */

    @SerializedName("MaxSalary")
    private int MaxSalary;
    /**
     * Nothing here ensures MinSalary is at most MaxSalary; the sample has 6000 and 7000.
     */
    @SerializedName("MinSalary")
    private int MinSalary;
    @SerializedName("SubsidyRemark")
    private String SubsidyRemark;
    @SerializedName("SubsidyType")
    private int subsidyType;//1老补贴 2新补贴
    @SerializedName("EnrollFeeList")
    private List<EnrollFeeListBean> EnrollFeeList;
    @SerializedName("LabourCostList")
    private List<LabourCostListBean> LabourCostList;
    /**
     * An empty JSON array decodes to an empty list, and a missing key leaves the field null.
     */
    @SerializedName("SubsidyList")
    private List<SubsidyListBean> SubsidyList;

    /**
     * Returns the raw code, or 0 if the key is absent; no constant here names the two values.
     */
    public int getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(int subsidyType) {
        this.subsidyType = subsidyType;
    }

    public int getMaxSalary() {
        return MaxSalary;
    }

    public void setMaxSalary(int MaxSalary) {
        this.MaxSalary = MaxSalary;
    }

    public int getMinSalary() {
        return MinSalary;
    }

    public void setMinSalary(int MinSalary) {
        this.MinSalary = MinSalary;
    }

    public String getSubsidyRemark() {
        return SubsidyRemark;
    }

    public void setSubsidyRemark(String SubsidyRemark) {
        this.SubsidyRemark = SubsidyRemark;
    }

    public List<EnrollFeeListBean> getEnrollFeeList() {
        return EnrollFeeList;
    }

    public void setEnrollFeeList(List<EnrollFeeListBean> EnrollFeeList) {
        this.EnrollFeeList = EnrollFeeList;
    }

    public List<LabourCostListBean> getLabourCostList() {
        return LabourCostList;
    }

    public void setLabourCostList(List<LabourCostListBean> LabourCostList) {
        this.LabourCostList = LabourCostList;
    }

    public List<SubsidyListBean> getSubsidyList() {
        return SubsidyList;
    }

    public void setSubsidyList(List<SubsidyListBean> SubsidyList) {
        this.SubsidyList = SubsidyList;
    }
}
