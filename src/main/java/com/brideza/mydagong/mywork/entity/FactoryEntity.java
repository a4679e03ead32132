/*
 * Holds one factory's data as read from JSON by Gson, where most fields take the key named in
 * @SerializedName rather than their own name (EntShortName fills name, EntLogo fills coverImage,
 * HotPushSpList fills coIntermediaries). The class has no logic: each getter and setter reads or
 * writes its field directly, with no checks or conversion. Nested lists carry recruit tags and
 * intermediary entries, and toString prints most fields for logging.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FactoryEntity {
    private List<RecruitTagEntity> RecruitTagList;

    /**
     * Unannotated int, keyed by its field name; toString does not print it, so logs will not show
     * it.
     */
    private int showAll;
    /**
     * The accessors are spelled geteId and seteId, so anything that finds properties by bean
     * naming sees the name eId.
     */
    @SerializedName(value = "EntId")
    private long eId;
    @SerializedName(value = "EntShortName")
    private String name;
    @SerializedName(value = "EntLogo")
    private String coverImage;
    @SerializedName(value = "EntScale")
    private int scale;
    /**
     * Read from EntTotalRecv as a long, while FactoryHotEntity reads the same key into an int.
     */
    @SerializedName(value = "EntTotalRecv")
    private long appliedCnt;
    @SerializedName(value = "SumWageMin")
    private float minWage;
    @SerializedName(value = "SumWageMax")
    private float maxWage;
    /**
     * The EntAttSts status stays a raw int, not a boolean, so callers compare its value
     * themselves.
     */
    @SerializedName(value = "EntAttSts")
    private int hasPayedAttention;
    @SerializedName(value = "EntLat")
    private double latitude;
    @SerializedName(value = "EntLong")
    private double longitude;
    @SerializedName(value = "EntAddr")
    private String address;
    @SerializedName(value = "HotPushSpList")
    private List<IntermediaryInFactoryListEntity> coIntermediaries;
    /**
     * Unannotated int; a fractional value under this key cannot be read into an int by Gson, and
     * FactoryHotEntity keeps its distance as a float.
     */
    private int distance;
    @SerializedName(value = "Wages")
    private float wages;
    @SerializedName(value = "ShortDis")
    private boolean shortDis;
    @SerializedName(value = "ReturnFee")
    private float returnFee;
    /**
     * The accessors for this field are isVideo and setVideo, not names built from hasVideo, and
     * toString labels it isVideo.
     */
    @SerializedName(value = "IsVideo")
    private boolean hasVideo;

    public List<RecruitTagEntity> getRecruitTagList() {
        return RecruitTagList;
    }

    public void setRecruitTagList(List<RecruitTagEntity> recruitTagList) {
        RecruitTagList = recruitTagList;
    }

    public int getShowAll() {
        return showAll;
    }

    public void setShowAll(int showAll) {
        this.showAll = showAll;
    }

    public long geteId() {
        return eId;
    }

    public void seteId(long eId) {
        this.eId = eId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public long getAppliedCnt() {
        return appliedCnt;
    }

    public void setAppliedCnt(long appliedCnt) {
        this.appliedCnt = appliedCnt;
    }

    public float getMinWage() {
        return minWage;
    }

    public void setMinWage(float minWage) {
        this.minWage = minWage;
    }

    public float getMaxWage() {
        return maxWage;
    }

    public void setMaxWage(float maxWage) {
        this.maxWage = maxWage;
    }

    public int getHasPayedAttention() {
        return hasPayedAttention;
    }

    public void setHasPayedAttention(int hasPayedAttention) {
        this.hasPayedAttention = hasPayedAttention;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<IntermediaryInFactoryListEntity> getCoIntermediaries() {
        return coIntermediaries;
    }

    public void setCoIntermediaries(List<IntermediaryInFactoryListEntity> coIntermediaries) {
        this.coIntermediaries = coIntermediaries;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getWages() {
        return wages;
    }

    public void setWages(float wages) {
        this.wages = wages;
    }

    /**
     * Uses a get prefix for a boolean, so bean tools that expect isShortDis will not pair this
     * getter with the setter.
     */
    public boolean getShortDis() {
        return shortDis;
    }

    public void setShortDis(boolean shortDis) {
        this.shortDis = shortDis;
    }

    public float getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(float returnFee) {
        this.returnFee = returnFee;
    }

    public boolean isVideo() {
        return hasVideo;
    }

    public void setVideo(boolean video) {
        hasVideo = video;
    }

    @Override
    public String toString() {
        // Leaves out RecruitTagList and showAll. coIntermediaries is printed through the list's
        // own toString, so that part of the output depends on IntermediaryInFactoryListEntity.
        return "FactoryEntity{" +
                "eId=" + eId +
                ", name='" + name + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", scale=" + scale +
                ", appliedCnt=" + appliedCnt +
                ", minWage=" + minWage +
                ", maxWage=" + maxWage +
                ", hasPayedAttention=" + hasPayedAttention +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", coIntermediaries=" + coIntermediaries +
                ", distance=" + distance +
                ", wages=" + wages +
                ", shortDis=" + shortDis +
                ", returnFee=" + returnFee +
                ", isVideo=" + hasVideo +
                '}';
    }
}
