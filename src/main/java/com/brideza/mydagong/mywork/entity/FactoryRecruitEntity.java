/*
 * One recruitment entry made of enterprise ids and names, remark strings, several float indexes
 * and an int status. All fields except one are keyed by their own names; only SpEntId has an
 * explicit @SerializedName. The class has no logic beyond getters and setters.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class FactoryRecruitEntity {

    /**
     * Unannotated fields such as this one are filled from a key spelled like the field under the
     * Gson naming policy in use, so renaming a field changes the key it reads.
     */
    private String AgeRemark;
    private float DailyRecrSortingIndex;
    private String DayRecrSpEntName;
    private float DistanceIndex;
    /**
     * Reads a key spelled EntRatIndex, which differs from the EntRateIndex key that
     * FactoryHotEntity maps.
     */
    private float EntRatIndex;
    private float EntScaleIndex;
    /**
     * Uses the same field name and int type as FactoryHotEntity, but is filled from its own key
     * here, not from EntTotalRecv.
     */
    private int LsDayTotalRecvNum;
    private String PrcRemark;
    private long RelStdEntId;
    private String RelStdEntShortName;
    /**
     * The SpEntId key lands in a field spelled SpentId, and the accessors getSpentId and
     * setSpentId follow the field, not the key.
     */
    @SerializedName(value = "SpEntId")
    private long SpentId;
    /**
     * FactoryHotEntity fills a field of this name from EntAttSts, but here the key is StdEntAttSts
     * itself.
     */
    private int StdEntAttSts;

    public String getAgeRemark() {
        return AgeRemark;
    }

    public void setAgeRemark(String ageRemark) {
        AgeRemark = ageRemark;
    }

    public float getDailyRecrSortingIndex() {
        return DailyRecrSortingIndex;
    }

    public void setDailyRecrSortingIndex(float dailyRecrSortingIndex) {
        DailyRecrSortingIndex = dailyRecrSortingIndex;
    }

    public String getDayRecrSpEntName() {
        return DayRecrSpEntName;
    }

    public void setDayRecrSpEntName(String dayRecrSpEntName) {
        DayRecrSpEntName = dayRecrSpEntName;
    }

    public float getDistanceIndex() {
        return DistanceIndex;
    }

    public void setDistanceIndex(float distanceIndex) {
        DistanceIndex = distanceIndex;
    }

    public float getEntRatIndex() {
        return EntRatIndex;
    }

    public void setEntRatIndex(float entRatIndex) {
        EntRatIndex = entRatIndex;
    }

    public float getEntScaleIndex() {
        return EntScaleIndex;
    }

    public void setEntScaleIndex(float entScaleIndex) {
        EntScaleIndex = entScaleIndex;
    }

    public int getLsDayTotalRecvNum() {
        return LsDayTotalRecvNum;
    }

    public void setLsDayTotalRecvNum(int lsDayTotalRecvNum) {
        LsDayTotalRecvNum = lsDayTotalRecvNum;
    }

    public String getPrcRemark() {
        return PrcRemark;
    }

    public void setPrcRemark(String prcRemark) {
        PrcRemark = prcRemark;
    }

    public long getRelStdEntId() {
        return RelStdEntId;
    }

    public void setRelStdEntId(long relStdEntId) {
        RelStdEntId = relStdEntId;
    }

    public String getRelStdEntShortName() {
        return RelStdEntShortName;
    }

    public void setRelStdEntShortName(String relStdEntShortName) {
        RelStdEntShortName = relStdEntShortName;
    }

    public long getSpentId() {
        return SpentId;
    }

    public void setSpentId(long spentId) {
        SpentId = spentId;
    }

    public int getStdEntAttSts() {
        return StdEntAttSts;
    }

    public void setStdEntAttSts(int stdEntAttSts) {
        StdEntAttSts = stdEntAttSts;
    }
}
