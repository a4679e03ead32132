/*
 * Models the detail of one intermediary, bound to JSON through Gson's @SerializedName. Most fields
 * take their value from a differently spelled key named in the annotation, and the rest bind by
 * their own Java names. It nests lists of FactoryRecruitEntity, FactoryHotEntity and VipEntity
 * alongside scalar contact, location, rating and price fields. Accessors only store or return
 * fields and nothing is computed, so a key missing from the input leaves a number at zero, a
 * boolean false and a reference null.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntermediaryDetailEntity {
    /**
     * Filled from the SpAddr key, so an input key literally named Address would not reach this
     * field.
     */
    @SerializedName("SpAddr")
    private String Address;
    /**
     * Has no annotation, so Gson matches the key IsApply exactly; the accessors are isApply and
     * setApply.
     */
    private boolean IsApply;
    /**
     * A long count read from SpSendTotal, while HotSearchIntermediaryEntity holds the same key as
     * an int.
     */
    @SerializedName("SpSendTotal")
    private long appliedCnt;
    @SerializedName("SpentFinals")
    private List<FactoryRecruitEntity> factories;
    @SerializedName("SpAttSts")
    private int hasAttention;
    private List<String> images;
    /**
     * LaborBoyTopPrice, LaborGirlTopPrice, LaborName and StoreName bind by their own names, while
     * the single top price comes from LaborTopPrice into maxReturnFee.
     */
    private float LaborBoyTopPrice;
    private float LaborGirlTopPrice;
    private String LaborName;
    @SerializedName("SpShortName")
    private String LaborShorName;
    @SerializedName("SpLat")
    private double Latitude;
    @SerializedName("SpLong")
    private double Longitude;
    @SerializedName("LaborTopPrice")
    private float maxReturnFee;
    @SerializedName("SpLogo")
    private String Logo;
    @SerializedName("SpGroupQq")
    private String qq;
    /**
     * A float rating read from SpRateIndex; no range is enforced here.
     */
    @SerializedName("SpRateIndex")
    private float stars;
    private String StoreName;
    @SerializedName("SpMobile")
    private String tel;
    @SerializedName("SpId")
    private int SpId;
    /**
     * A String here, unlike the int distance in IntermediaryEntity, so it keeps the SpDistance
     * value as text with no numeric parsing.
     */
    @SerializedName("SpDistance")
    private String distance;

    /**
     * Taken from TotalDayRecrEntNum and stored apart from the factories list. Nothing compares it
     * with that list's size, so the count and the list length can differ.
     */
    @SerializedName("TotalDayRecrEntNum")
    private int totalFactoryRecruitCtn;

    @SerializedName("EntFinals")
    private List<FactoryHotEntity> hotFactories;
    private int TotalHotPushEntNum;

    /**
     * Filled from MbrCardList; the field keeps its m prefix but is reached through getVips and
     * setVips.
     */
    @SerializedName("MbrCardList")
    private List<VipEntity> mVips;

    /**
     * A single String from SpBanner, not a list, even though images holds a List<String>; no
     * splitting is done here.
     */
    @SerializedName("SpBanner")
    private String pics;

    /**
     * SpMbrCard and SpMbrCardId have no annotation, so Gson looks for keys spelled exactly like
     * these fields.
     */
    private String SpMbrCard;
    private long SpMbrCardId;

    public boolean isApply() {
        return IsApply;
    }

    public void setApply(boolean apply) {
        IsApply = apply;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public float getMaxReturnFee() {
        return maxReturnFee;
    }

    public void setMaxReturnFee(float maxReturnFee) {
        this.maxReturnFee = maxReturnFee;
    }

    public long getAppliedCnt() {
        return appliedCnt;
    }

    public void setAppliedCnt(long appliedCnt) {
        this.appliedCnt = appliedCnt;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<FactoryRecruitEntity> getFactories() {
        return factories;
    }

    public void setFactories(List<FactoryRecruitEntity> factories) {
        this.factories = factories;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getSpId() {
        return SpId;
    }

    public void setSpId(int spId) {
        SpId = spId;
    }

    public String getLaborName() {
        return LaborName;
    }

    public void setLaborName(String LaborName) {
        this.LaborName = LaborName;
    }

    public String getLaborShorName() {
        return LaborShorName;
    }

    public void setLaborShorName(String LaborShorName) {
        this.LaborShorName = LaborShorName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public float getLaborBoyTopPrice() {
        return LaborBoyTopPrice;
    }

    public void setLaborBoyTopPrice(float laborBoyTopPrice) {
        LaborBoyTopPrice = laborBoyTopPrice;
    }

    public float getLaborGirlTopPrice() {
        return LaborGirlTopPrice;
    }

    public void setLaborGirlTopPrice(float laborGirlTopPrice) {
        LaborGirlTopPrice = laborGirlTopPrice;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getTotalFactoryRecruitCtn() {
        return totalFactoryRecruitCtn;
    }

    public void setTotalFactoryRecruitCtn(int totalFactoryRecruitCtn) {
        this.totalFactoryRecruitCtn = totalFactoryRecruitCtn;
    }

    public List<FactoryHotEntity> getHotFactories() {
        return hotFactories;
    }

    public void setHotFactories(List<FactoryHotEntity> hotFactories) {
        this.hotFactories = hotFactories;
    }

    public int getTotalHotPushEntNum() {
        return TotalHotPushEntNum;
    }

    public void setTotalHotPushEntNum(int totalHotPushEntNum) {
        TotalHotPushEntNum = totalHotPushEntNum;
    }

    public List<VipEntity> getVips() {
        return mVips;
    }

    public void setVips(List<VipEntity> vips) {
        mVips = vips;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getSpMbrCard() {
        return SpMbrCard;
    }

    public void setSpMbrCard(String spMbrCard) {
        SpMbrCard = spMbrCard;
    }

    public long getSpMbrCardId() {
        return SpMbrCardId;
    }

    public void setSpMbrCardId(long spMbrCardId) {
        SpMbrCardId = spMbrCardId;
    }
}
