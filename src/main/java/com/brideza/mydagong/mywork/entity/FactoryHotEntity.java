/*
 * Maps the same Ent* JSON keys as FactoryEntity (EntId, EntShortName, EntTotalRecv, SumWageMin,
 * SumWageMax, EntAttSts) into fields with HotPushStd and StdEnt names. It also adds a rating index
 * from EntRateIndex and two fields keyed by their own names. FactoryOfIntermediaryWrapper holds a
 * list of these, and the class has only plain accessors.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class FactoryHotEntity {
    @SerializedName(value = "EntId")
    private long HotPushStdEntID;
    @SerializedName(value = "EntShortName")
    private String HotPushStdEntShortName;
    /**
     * The key here is EntRateIndex; FactoryRecruitEntity has a field spelled EntRatIndex, which
     * reads a different key.
     */
    @SerializedName(value = "EntRateIndex")
    private float HotPushStdEntRatIndex;
    /**
     * An int here but a long in FactoryEntity. A total above 2147483647 fits there, but Gson
     * cannot read it into this field.
     */
    @SerializedName(value = "EntTotalRecv")
    private int LsDayTotalRecvNum;
    @SerializedName(value = "SumWageMin")
    private float HotPushStdEntWageMin;
    @SerializedName(value = "SumWageMax")
    private float HotPushStdEntWageMax;
    @SerializedName(value = "EntAttSts")
    private int StdEntAttSts;
    /**
     * StdEntDist and StdEntScale have no annotation, so their keys come from the field names,
     * unlike the Ent* keys above.
     */
    private float StdEntDist;
    private int StdEntScale;

    public long getHotPushStdEntID() {
        return HotPushStdEntID;
    }

    public void setHotPushStdEntID(long hotPushStdEntID) {
        HotPushStdEntID = hotPushStdEntID;
    }

    public String getHotPushStdEntShortName() {
        return HotPushStdEntShortName;
    }

    public void setHotPushStdEntShortName(String hotPushStdEntShortName) {
        HotPushStdEntShortName = hotPushStdEntShortName;
    }

    public float getHotPushStdEntRatIndex() {
        return HotPushStdEntRatIndex;
    }

    public void setHotPushStdEntRatIndex(float hotPushStdEntRatIndex) {
        HotPushStdEntRatIndex = hotPushStdEntRatIndex;
    }

    public int getLsDayTotalRecvNum() {
        return LsDayTotalRecvNum;
    }

    public void setLsDayTotalRecvNum(int lsDayTotalRecvNum) {
        LsDayTotalRecvNum = lsDayTotalRecvNum;
    }

    public float getHotPushStdEntWageMin() {
        return HotPushStdEntWageMin;
    }

    public void setHotPushStdEntWageMin(float hotPushStdEntWageMin) {
        HotPushStdEntWageMin = hotPushStdEntWageMin;
    }

    public float getHotPushStdEntWageMax() {
        return HotPushStdEntWageMax;
    }

    public void setHotPushStdEntWageMax(float hotPushStdEntWageMax) {
        HotPushStdEntWageMax = hotPushStdEntWageMax;
    }

    public int getStdEntAttSts() {
        return StdEntAttSts;
    }

    public void setStdEntAttSts(int stdEntAttSts) {
        StdEntAttSts = stdEntAttSts;
    }

    public float getStdEntDist() {
        return StdEntDist;
    }

    public void setStdEntDist(float stdEntDist) {
        StdEntDist = stdEntDist;
    }

    public int getStdEntScale() {
        return StdEntScale;
    }

    public void setStdEntScale(int stdEntScale) {
        StdEntScale = stdEntScale;
    }
}
