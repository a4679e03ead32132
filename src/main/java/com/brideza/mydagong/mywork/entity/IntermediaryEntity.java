/*
 * Models one intermediary in a list, bound from JSON through Gson's @SerializedName for the
 * Sp-prefixed keys, with a nested HotPushEntList of FactoryInIntermediaryListEntity. headType and
 * distance carry no annotation, and callers can assign them through their setters; headType is
 * meant to take one of the two HEAD_TYPE constants. toString prints most fields but leaves out
 * JFFSpID, IsUpdate, TagList and showAll.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntermediaryEntity {
    /**
     * Only these two codes are defined; headType defaults to 0 when neither is set, which matches
     * neither constant.
     */
    public static final int HEAD_TYPE_LESS_3KM = 1;
    public static final int HEAD_TYPE_MORE_3KM = 2;

    /**
     * Named LCID but filled from the SpId key as a long, so ids beyond the int range still fit.
     */
    @SerializedName("SpId")
    private long LCID;
    @SerializedName("SpShortName")
    private String LaborShorName;
    @SerializedName("SpLogo")
    private String coverImage;
    @SerializedName("SpSendTotal")
    private long appliedCnt;
    /**
     * An int status from SpAttSts; no constant in this class gives meaning to its values.
     */
    @SerializedName("SpAttSts")
    private int hasPayedAttention;
    @SerializedName("SpRateIndex")
    private float stars;
    @SerializedName("SpMobile")
    private String tel;
    @SerializedName("SpGroupQq")
    private String qq;
    /**
     * Latitude and Longitude default to 0.0 when SpLat or SpLong is absent, which reads as a real
     * coordinate rather than as missing.
     */
    @SerializedName("SpLat")
    private double Latitude;
    @SerializedName("SpLong")
    private double Longitude;
    @SerializedName("SpAddr")
    private String address;
    /**
     * An int from SpScope, stored apart from distance; nothing here keeps the two in step.
     */
    @SerializedName("SpScope")
    private int distanceScope;
    @SerializedName("SpMbrCard")
    private String vipName;
    @SerializedName("HotPushEntList")
    private List<FactoryInIntermediaryListEntity> recommendFactories;
    /**
     * JFFSpID, IsUpdate, TagList and showAll bind by their own Java names, so the input keys must
     * match that spelling and case.
     */
    private long JFFSpID;
    private boolean IsUpdate;
    private List<String> TagList;
    /**
     * An int rather than a boolean, so any value is accepted; it is zero when absent.
     */
    private int showAll;
    private int headType;//中介item类型；区分三公里内与外
    /**
     * Holds an int, unlike the String distance in IntermediaryDetailEntity. With no annotation,
     * Gson fills it only from a key spelled distance; otherwise it stays 0 until setDistance is
     * called.
     */
    private int distance;//中介距离

    public long getJFFSpID() {
        return JFFSpID;
    }

    public void setJFFSpID(long JFFSpID) {
        this.JFFSpID = JFFSpID;
    }

    public boolean isUpdate() {
        return IsUpdate;
    }

    public void setUpdate(boolean update) {
        IsUpdate = update;
    }

    public List<String> getTagList() {
        return TagList;
    }

    public void setTagList(List<String> tagList) {
        TagList = tagList;
    }

    public int getShowAll() {
        return showAll;
    }

    public void setShowAll(int showAll) {
        this.showAll = showAll;
    }

    public long getLCID() {
        return LCID;
    }

    public void setLCID(long LCID) {
        this.LCID = LCID;
    }

    public String getLaborShorName() {
        return LaborShorName;
    }

    public void setLaborShorName(String laborShorName) {
        LaborShorName = laborShorName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getAppliedCnt() {
        return appliedCnt;
    }

    public void setAppliedCnt(long appliedCnt) {
        this.appliedCnt = appliedCnt;
    }

    public int getHasPayedAttention() {
        return hasPayedAttention;
    }

    public void setHasPayedAttention(int hasPayedAttention) {
        this.hasPayedAttention = hasPayedAttention;
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistanceScope() {
        return distanceScope;
    }

    public void setDistanceScope(int distanceScope) {
        this.distanceScope = distanceScope;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public List<FactoryInIntermediaryListEntity> getRecommendFactories() {
        return recommendFactories;
    }

    public void setRecommendFactories(List<FactoryInIntermediaryListEntity> recommendFactories) {
        this.recommendFactories = recommendFactories;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Builds the text by plain concatenation, so a null string shows as null inside its quotes and
     * the factory list prints through its own toString.
     */
    @Override
    public String toString() {
        return "IntermediaryEntity{" +
                "LCID=" + LCID +
                ", LaborShorName='" + LaborShorName + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", appliedCnt=" + appliedCnt +
                ", hasPayedAttention=" + hasPayedAttention +
                ", stars=" + stars +
                ", tel='" + tel + '\'' +
                ", qq='" + qq + '\'' +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                ", address='" + address + '\'' +
                ", distanceScope=" + distanceScope +
                ", vipName='" + vipName + '\'' +
                ", recommendFactories=" + recommendFactories +
                ", headType=" + headType +
                ", distance=" + distance +
                '}';
    }
}
