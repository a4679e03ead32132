/*
 * Plain data holder for one recommended person's record. It has twelve private fields, each with a
 * getter and setter that store and return values unchanged, with no validation or derived values.
 * Unlike RecommendList, it is not Serializable.
 */
package com.brideza.mydagong.mywork.entity;

/**
 * 推荐成功（未报名入职）的个人 实体类
 **/
public class RecommendInfo {

    /**
     * Int fields that are never set read as 0 and String fields as null. BeginDate, EndDate and
     * ExpectedDays are strings that are never parsed here, while NeedDay is an int.
     */
    private int LevelNum;
    private String oid;
    private String RID;
    private String ID;
    private String TrueName;
    private String ExpectedDays;
    private String EnterpriseName;
    private int NeedDay;
    private int RStatus;
    private String BeginDate;
    private double RecommendAmount;

    //低端成功（入职）结束时间
    private String EndDate;

    /**
     * The amount is a double, so it can hold fractions but carries binary rounding. RecommendList
     * stores its amount as an int.
     */
    public double getRecommendAmount() {
        return RecommendAmount;
    }

    public void setRecommendAmount(double recommendAmount) {
        RecommendAmount = recommendAmount;
    }

    public String getEndDate() {
        return EndDate;
    }

    /**
     * The parameter name differs, but it writes EndDate, the field that getEndDate returns.
     */
    public void setEndDate(String recommendEndDate) {
        this.EndDate = recommendEndDate;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getExpectedDays() {
        return ExpectedDays;
    }

    public void setExpectedDays(String expectedDays) {
        ExpectedDays = expectedDays;
    }

    public int getLevelNum() {
        return LevelNum;
    }

    public void setLevelNum(int LevelNum) {
        this.LevelNum = LevelNum;
    }

    public int getNeedDay() {
        return NeedDay;
    }

    public void setNeedDay(int NeedDay) {
        this.NeedDay = NeedDay;
    }

    public int getRStatus() {
        return RStatus;
    }

    public void setRStatus(int RStatus) {
        this.RStatus = RStatus;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }
}
