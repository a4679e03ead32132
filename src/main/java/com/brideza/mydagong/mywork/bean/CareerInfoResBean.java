/*
 * Gson target for a single career record with the same keys as
 * CareerInfoListResBean.CareerListBean except Phone, but with CareerId held as a String and the
 * nested objects typed as RecruitResBean and ThirdpartCareerInfo. Fields missing from the JSON
 * stay null or false.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 职业信息
 */
public class CareerInfoResBean {


    /**
     * Callers comparing this with the int CareerId of CareerListBean must convert one side first.
     */
    @SerializedName("CareerId")
    private String careerId;
    @SerializedName("Bdge")
    private String bdge;
    @SerializedName("EntryDate")
    private String entryDate;
    @SerializedName("LeaveDate")
    private String leaveDate;
    /**
     * Nested RecruitInfo object; null when the JSON carries none.
     */
    @SerializedName("RecruitInfo")
    private RecruitResBean recruitInfo;
    @SerializedName("ThirdpartCareer")
    private ThirdpartCareerInfo thirdpartCareer;
    /**
     * Defaults to false when IsWoda is absent; the accessors are isWoda and setWoda.
     */
    @SerializedName("IsWoda")
    private boolean isWoda;

    public String getCareerId() {
        return careerId;
    }

    public void setCareerId(String careerId) {
        this.careerId = careerId;
    }

    public String getBdge() {
        return bdge;
    }

    public void setBdge(String bdge) {
        this.bdge = bdge;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public RecruitResBean getRecruitInfo() {
        return recruitInfo;
    }

    public void setRecruitInfo(RecruitResBean recruitInfo) {
        this.recruitInfo = recruitInfo;
    }

    public ThirdpartCareerInfo getThirdpartCareer() {
        return thirdpartCareer;
    }

    public void setThirdpartCareer(ThirdpartCareerInfo thirdpartCareer) {
        this.thirdpartCareer = thirdpartCareer;
    }

    public boolean isWoda() {
        return isWoda;
    }

    public void setWoda(boolean woda) {
        isWoda = woda;
    }
}
