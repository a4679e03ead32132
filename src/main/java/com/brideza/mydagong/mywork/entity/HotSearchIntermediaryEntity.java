/*
 * Holds one element of HotSearchEntity's SpList as flat fields. Their names are spelled like the
 * JSON keys that IntermediaryEntity and IntermediaryDetailEntity bind through @SerializedName,
 * such as SpId, SpShortName and SpAttSts. Every accessor only stores or returns its field; nothing
 * is derived, validated or kept in step between fields.
 */
package com.brideza.mydagong.mywork.entity;

public class HotSearchIntermediaryEntity {

    /**
     * An int here, while IntermediaryEntity keeps the same SpId key in a long, so ids above
     * Integer.MAX_VALUE do not fit this class.
     */
    private int SpId;
    private int JFFSpID;
    private String SpShortName;
    private String SpLogo;
    private int SpSendTotal;
    private int SpAttSts;
    /**
     * Kept as a String; no date parsing or format check is done.
     */
    private String AttTime;
    private float SpRateIndex;
    private String SpMobile;
    /**
     * SpLat and SpLong are separate doubles that default to 0.0, so an unset location reads as the
     * point 0,0 rather than as missing.
     */
    private double SpLat;
    private double SpLong;
    private String SpAddr;
    /**
     * Read through isIsUpdate and written through setIsUpdate; it defaults to false.
     */
    private boolean IsUpdate;
    /**
     * Declared as Object, so callers must check and cast whatever a deserializer puts here;
     * IntermediaryEntity types the same TagList name as List<String>.
     */
    private Object TagList;
    private boolean IsApply;
    private String SpVedioFrame;
    private String SpVedioUrl;
    private String SpBanner;

    public int getSpId() {
        return SpId;
    }

    public void setSpId(int spId) {
        SpId = spId;
    }

    public int getJFFSpID() {
        return JFFSpID;
    }

    public void setJFFSpID(int JFFSpID) {
        this.JFFSpID = JFFSpID;
    }

    public String getSpShortName() {
        return SpShortName;
    }

    public void setSpShortName(String spShortName) {
        SpShortName = spShortName;
    }

    public String getSpLogo() {
        return SpLogo;
    }

    public void setSpLogo(String spLogo) {
        SpLogo = spLogo;
    }

    public int getSpSendTotal() {
        return SpSendTotal;
    }

    public void setSpSendTotal(int spSendTotal) {
        SpSendTotal = spSendTotal;
    }

    public int getSpAttSts() {
        return SpAttSts;
    }

    public void setSpAttSts(int spAttSts) {
        SpAttSts = spAttSts;
    }

    public String getAttTime() {
        return AttTime;
    }

    public void setAttTime(String attTime) {
        AttTime = attTime;
    }

    public float getSpRateIndex() {
        return SpRateIndex;
    }

    public void setSpRateIndex(float spRateIndex) {
        SpRateIndex = spRateIndex;
    }

    public String getSpMobile() {
        return SpMobile;
    }

    public void setSpMobile(String spMobile) {
        SpMobile = spMobile;
    }

    public double getSpLat() {
        return SpLat;
    }

    public void setSpLat(double spLat) {
        SpLat = spLat;
    }

    public double getSpLong() {
        return SpLong;
    }

    public void setSpLong(double spLong) {
        SpLong = spLong;
    }

    public String getSpAddr() {
        return SpAddr;
    }

    public void setSpAddr(String spAddr) {
        SpAddr = spAddr;
    }

    public boolean isIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        IsUpdate = isUpdate;
    }

    public Object getTagList() {
        return TagList;
    }

    public void setTagList(Object tagList) {
        TagList = tagList;
    }

    public boolean isIsApply() {
        return IsApply;
    }

    public void setIsApply(boolean isApply) {
        IsApply = isApply;
    }

    public String getSpVedioFrame() {
        return SpVedioFrame;
    }

    public void setSpVedioFrame(String spVedioFrame) {
        SpVedioFrame = spVedioFrame;
    }

    public String getSpVedioUrl() {
        return SpVedioUrl;
    }

    public void setSpVedioUrl(String spVedioUrl) {
        SpVedioUrl = spVedioUrl;
    }

    public String getSpBanner() {
        return SpBanner;
    }

    public void setSpBanner(String spBanner) {
        SpBanner = spBanner;
    }
}
