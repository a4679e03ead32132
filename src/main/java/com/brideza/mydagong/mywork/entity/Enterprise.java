/*
 * Models one employer or job posting: names, a wage range, location IDs, description texts,
 * counters, and three nested lists of tags, photos and SelRecommendInfo entries. Fields are
 * declared among the accessors, and that order has no effect on behaviour. Every setter stores the
 * reference it is given and every getter returns that same reference, so lists are shared with the
 * caller rather than copied. Unlike several sibling entities, it does not implement Serializable.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

import java.util.List;

public class Enterprise {

    /**
     * Int flags such as this one and IsRecruitment start at 0; what their values mean is not
     * defined here.
     */
    private int IsAmount;
    private String PositionName;
    private String ProvinceID;
    private int IsRecruitment;

    public Enterprise() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getIsAmount() {
        return IsAmount;
    }

    public void setIsAmount(int isAmount) {
        IsAmount = isAmount;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    private String EnterpriseName;
    /**
     * MaxWage and MinWage are separate ints with nothing tying them together, so a MinWage above
     * MaxWage is stored as given.
     */
    private int MaxWage;
    private int SortIndex;
    /**
     * Counters default to 0 until their setter runs.
     */
    private int ApplyCount;
    private int MinWage;
    private int QuestionCount;
    private String JobDes;

    public int getMaxWage() {
        return MaxWage;
    }

    public void setMaxWage(int maxWage) {
        MaxWage = maxWage;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public void setSortIndex(int sortIndex) {
        SortIndex = sortIndex;
    }

    public int getApplyCount() {
        return ApplyCount;
    }

    public void setApplyCount(int applyCount) {
        ApplyCount = applyCount;
    }

    public int getMinWage() {
        return MinWage;
    }

    public void setMinWage(int minWage) {
        MinWage = minWage;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * ID is a String, not a number, so compare it with equals, not ==.
     */
    private String ID;

    public List<EnterpriseTag> getEnterpriseTag() {
        return EnterpriseTag;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getEnterpriseTag.
     */
    public void setEnterpriseTag(List<EnterpriseTag> enterpriseTag) {
        EnterpriseTag = enterpriseTag;
    }


    public String getZllnum() {
        return zllnum;
    }

    public void setZllnum(String zllnum) {
        this.zllnum = zllnum;
    }

    private String zllnum;
    /**
     * Null until set, like the photo and recommend lists, so callers must check for null before
     * iterating; a null list and an empty list are different states.
     */
    private List<EnterpriseTag> EnterpriseTag;

    public int getIsRecruitment() {
        return IsRecruitment;
    }

    public void setIsRecruitment(int isRecruitment) {
        IsRecruitment = isRecruitment;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    public List<EnterprisePhotoList> getEnterprisePhotoList() {
        return EnterprisePhotoList;
    }

    public void setEnterprisePhotoList(List<EnterprisePhotoList> enterprisePhotoList) {
        EnterprisePhotoList = enterprisePhotoList;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String provinceID) {
        ProvinceID = provinceID;
    }

    /**
     * Each element carries only a photo name string.
     */
    private List<EnterprisePhotoList> EnterprisePhotoList;


    public List<SelRecommendInfo> getSelRecommendInfo() {
        return SelRecommendInfo;
    }

    public void setSelRecommendInfo(List<SelRecommendInfo> selRecommendInfo) {
        SelRecommendInfo = selRecommendInfo;
    }

    /**
     * Holds SelRecommendInfo records, a type that also stands on its own in this package.
     */
    private List<SelRecommendInfo> SelRecommendInfo;


    public String getJobDes() {
        return JobDes;
    }

    public void setJobDes(String jobDes) {
        JobDes = jobDes;
    }

    public String getIndustryProperty() {
        return IndustryProperty;
    }

    public void setIndustryProperty(String industryProperty) {
        IndustryProperty = industryProperty;
    }

    public String getEnterpriseFullName() {
        return EnterpriseFullName;
    }

    public void setEnterpriseFullName(String enterpriseFullName) {
        EnterpriseFullName = enterpriseFullName;
    }

    public String getEnterpriseType() {
        return EnterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        EnterpriseType = enterpriseType;
    }

    public String getEnterpriseDesc() {
        return EnterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        EnterpriseDesc = enterpriseDesc;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getWageDes() {
        return WageDes;
    }

    public void setWageDes(String wageDes) {
        WageDes = wageDes;
    }

    public String getWorkDes() {
        return WorkDes;
    }

    public void setWorkDes(String workDes) {
        WorkDes = workDes;
    }

    public int getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(int questionCount) {
        QuestionCount = questionCount;
    }

    private String IndustryProperty;
    private String EnterpriseFullName;
    private String EnterpriseType;
    private String EnterpriseDesc;
    /**
     * Location is held as province and city ID strings, not names.
     */
    private String CityID;
    private String WageDes;
    private String WorkDes;

}
