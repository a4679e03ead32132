/*
 * Detail of one factory filled by Gson. It holds a short name, attention status, a received total,
 * intermediaries, top prices overall and by gender, wages, address and coordinates, document
 * requirements, recruit tags and picture groups. Fields annotated with @SerializedName take JSON
 * keys that differ from their names: for example, EntShortName fills EnterpriseShorName, and
 * SumWageMin fills MinWage. The remaining fields use their own names under Gson's default naming.
 * Every field has a plain getter and setter, and the class does no validation or derivation.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FactoryDetailEntity {
    /**
     * 工厂名称
     */
    @SerializedName("EntShortName")
    private String EnterpriseShorName;
    /**
     * 是否已经关注该工厂
     */
    @SerializedName("EntAttSts")
    private int hasAttention;
    /**
     * Held as a long, unlike the int counts below, so a large JSON number fits without int
     * overflow.
     */
    @SerializedName("EntTotalRecv")
    private long appliedCnt;
    /**
     * Elements are built from HotPushSpList entries as IntermediaryInDetail. The list is null when
     * the key is absent.
     */
    @SerializedName("HotPushSpList")
    private List<IntermediaryInDetail> intermediaries;
    /**
     * No annotation is used, so the key is IsApply. The accessors isApply and setApply follow the
     * bean naming for a boolean property.
     */
    private boolean IsApply;
    //工厂最高回佣
    @SerializedName("EnterpriseTopPrice")
    private float maxReturnFee;
    /**
     * 工厂地址
     */
    private String Address;
    /**
     * RoomBoard is free text that is passed through unchanged.
     */
    private String RoomBoard;
    /**
     * 工厂介绍
     */
    private String EntDesc;
    /**
     * 公司规模
     */
    private int EntScale;
    /**
     * Wage bounds are floats, and nothing here checks that MinWage is at most MaxWage.
     */
    @SerializedName("SumWageMin")
    private float MinWage;
    @SerializedName("SumWageMax")
    private float MaxWage;
    /**
     * JobReq, CheckUp and PhotoReq are free-text strings with no parsing.
     */
    private String JobReq;
    private String CheckUp;
    private String PhotoReq;
    /**
     * Copy counts and need flags are plain ints, and no range is enforced by this class.
     */
    private int IdCardCopyCnt;
    private int IdCardIsScanned;//IdCardIsScanned 0(不需要)  1(需要)
    private int DiplomaCopyCnt;//DiplomaCopyCnt 提供几份毕业证复印件 0(不需要)
    private int DiplomaIsNeeded;
    private String Remuneration;
    /**
     * Coordinates are doubles, keeping more precision than the float wage and price fields.
     */
    private double Longitude;
    private double Latitude;
    /**
     * The per-gender top prices are kept apart from maxReturnFee, and none of the three is
     * computed from the others.
     */
    private float EnterpriseBoyTopPrice;
    private float EnterpriseGirlTopPrice;
    /**
     * RelTotalSpNum is stored as received. It is not tied to the size of the intermediaries list.
     */
    private int RelTotalSpNum;
    /**
     * A single string of IDs, separate from RecruitTagList. The class never parses it or keeps the
     * two in step.
     */
    private String RecruitTagConfIDs;
    /**
     * 补充说明
     */
    private List<RecruitTagEntity> RecruitTagList;
    /**
     * 提供的工服图片
     */
    private List<FactoryPicGroupEntity> ShowPictureCategorys;

    public boolean isApply() {
        return IsApply;
    }

    public void setApply(boolean apply) {
        IsApply = apply;
    }

    public String getRoomBoard() {
        return RoomBoard;
    }

    public void setRoomBoard(String roomBoard) {
        RoomBoard = roomBoard;
    }

    public String getJobReq() {
        return JobReq;
    }

    public void setJobReq(String jobReq) {
        JobReq = jobReq;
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

    public List<IntermediaryInDetail> getIntermediaries() {
        return intermediaries;
    }

    public void setIntermediaries(List<IntermediaryInDetail> intermediaries) {
        this.intermediaries = intermediaries;
    }

    /**
     * Returned as the int read from EntAttSts, not converted to a boolean.
     */
    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public String getEnterpriseShorName() {
        return EnterpriseShorName;
    }

    public void setEnterpriseShorName(String enterpriseShorName) {
        EnterpriseShorName = enterpriseShorName;
    }

    public float getMinWage() {
        return MinWage;
    }

    public void setMinWage(float minWage) {
        MinWage = minWage;
    }

    public float getMaxWage() {
        return MaxWage;
    }

    public void setMaxWage(float maxWage) {
        MaxWage = maxWage;
    }

    /**
     * Longitude and latitude default to 0.0 when the keys are missing, which callers cannot tell
     * apart from a real zero.
     */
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

    public float getEnterpriseBoyTopPrice() {
        return EnterpriseBoyTopPrice;
    }

    public void setEnterpriseBoyTopPrice(float enterpriseBoyTopPrice) {
        EnterpriseBoyTopPrice = enterpriseBoyTopPrice;
    }

    public float getEnterpriseGirlTopPrice() {
        return EnterpriseGirlTopPrice;
    }

    public void setEnterpriseGirlTopPrice(float enterpriseGirlTopPrice) {
        EnterpriseGirlTopPrice = enterpriseGirlTopPrice;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEntDesc() {
        return EntDesc;
    }

    public void setEntDesc(String entDesc) {
        EntDesc = entDesc;
    }

    public int getEntScale() {
        return EntScale;
    }

    public void setEntScale(int entScale) {
        EntScale = entScale;
    }

    /**
     * Null when the JSON omits RecruitTagList, so callers must check before iterating.
     */
    public List<RecruitTagEntity> getRecruitTagList() {
        return RecruitTagList;
    }

    public void setRecruitTagList(List<RecruitTagEntity> recruitTagList) {
        RecruitTagList = recruitTagList;
    }

    public String getRecruitTagConfIDs() {
        return RecruitTagConfIDs;
    }

    public void setRecruitTagConfIDs(String recruitTagConfIDs) {
        RecruitTagConfIDs = recruitTagConfIDs;
    }

    public int getRelTotalSpNum() {
        return RelTotalSpNum;
    }

    public void setRelTotalSpNum(int relTotalSpNum) {
        RelTotalSpNum = relTotalSpNum;
    }

    public String getRemuneration() {
        return Remuneration;
    }

    public void setRemuneration(String remuneration) {
        Remuneration = remuneration;
    }

    /**
     * Null when the JSON omits ShowPictureCategorys. Each element is a FactoryPicGroupEntity built
     * by Gson.
     */
    public List<FactoryPicGroupEntity> getShowPictureCategorys() {
        return ShowPictureCategorys;
    }

    public void setShowPictureCategorys(List<FactoryPicGroupEntity> showPictureCategorys) {
        ShowPictureCategorys = showPictureCategorys;
    }

    public String getCheckUp() {
        return CheckUp;
    }

    public void setCheckUp(String checkUp) {
        CheckUp = checkUp;
    }

    public String getPhotoReq() {
        return PhotoReq;
    }

    public void setPhotoReq(String photoReq) {
        PhotoReq = photoReq;
    }

    public int getIdCardCopyCnt() {
        return IdCardCopyCnt;
    }

    public void setIdCardCopyCnt(int idCardCopyCnt) {
        IdCardCopyCnt = idCardCopyCnt;
    }

    public int getIdCardIsScanned() {
        return IdCardIsScanned;
    }

    public void setIdCardIsScanned(int idCardIsScanned) {
        IdCardIsScanned = idCardIsScanned;
    }

    public int getDiplomaCopyCnt() {
        return DiplomaCopyCnt;
    }

    public void setDiplomaCopyCnt(int diplomaCopyCnt) {
        DiplomaCopyCnt = diplomaCopyCnt;
    }

    public int getDiplomaIsNeeded() {
        return DiplomaIsNeeded;
    }

    public void setDiplomaIsNeeded(int diplomaIsNeeded) {
        DiplomaIsNeeded = diplomaIsNeeded;
    }
}
