/*
 * Gson target for one row of a recommendation list, with status codes, the reward amount, contact
 * numbers, cancellation times and a cancellation remark. Every field is bound by @SerializedName,
 * so the capitalized Java names play no part in parsing; the setters take lowercase parameters and
 * assign them to the capitalized fields.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class MyRecommListBean {

    /**
     * RecommendId : 主键ID
     * RecomStatus : 注册状态 0.未注册；1.已注册；2.已取消
     * ApplyStatus : 申请状态 0.不可申请；1.可申请；2.已申请
     * Name : 真实姓名
     * RecomMoney : 推荐费，单位：分
     * SettleStatus : 推荐费结算状态 0.未结算； 1.已结算；2.取消结算
     * Phone : 联系电话
     * RecommendPhone : 已注册/当前拿着手机号，脱敏后的手机号
     * CancelTime : 工人取消推荐的时间
     * GivenTime : 优选库取消推荐的时间
     * OldSettleStatus : 原来的结算状态 0.未结算； 1.已结算；2.取消结算
     * CancelRemark : 取消结算原因
     */

    @SerializedName("RecommendId")
    private int RecommendId;
    /**
     * RecomStatus, ApplyStatus and SettleStatus are independent ints; nothing here checks their
     * range or ties one to another, so a value outside the expected set is stored as it arrives.
     */
    @SerializedName("RecomStatus")
    private int RecomStatus;
    @SerializedName("ApplyStatus")
    private int ApplyStatus;
    @SerializedName("Name")
    private String Name;
    /**
     * Read as a long, unlike MyRecommend, which reads the same RecomMoney key as a float; Gson
     * rejects a fractional value such as 12.5 for this long field and fails the parse.
     */
    @SerializedName("RecomMoney")
    private long RecomMoney;
    @SerializedName("SettleStatus")
    private int SettleStatus;
    @SerializedName("Phone")
    private String Phone;
    @SerializedName("RecommendPhone")
    private String RecommendPhone;
    /**
     * CancelTime and GivenTime stay as the server's strings; this bean does no date parsing.
     */
    @SerializedName("CancelTime")
    private String CancelTime;
    @SerializedName("GivenTime")
    private String GivenTime;
    /**
     * A second settlement code stored apart from SettleStatus; neither field updates the other.
     */
    @SerializedName("OldSettleStatus")
    private int OldSettleStatus;//0.未结算； 1.已结算；2.取消结算
    @SerializedName("CancelRemark")
    private String CancelRemark;

    public String getCancelRemark() {
        return CancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        CancelRemark = cancelRemark;
    }

    public int getOldSettleStatus() {
        return OldSettleStatus;
    }

    public void setOldSettleStatus(int oldSettleStatus) {
        OldSettleStatus = oldSettleStatus;
    }

    public String getGivenTime() {
        return GivenTime;
    }

    public void setGivenTime(String givenTime) {
        GivenTime = givenTime;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public String getRecommendPhone() {
        return RecommendPhone;
    }

    public void setRecommendPhone(String recommendPhone) {
        RecommendPhone = recommendPhone;
    }

    public int getApplyStatus() {
        return ApplyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        ApplyStatus = applyStatus;
    }

    public int getSettleStatus() {
        return SettleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        SettleStatus = settleStatus;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getRecomMoney() {
        return RecomMoney;
    }

    public void setRecomMoney(long recomMoney) {
        RecomMoney = recomMoney;
    }

    public int getRecomStatus() {
        return RecomStatus;
    }

    public void setRecomStatus(int recomStatus) {
        RecomStatus = recomStatus;
    }

    public int getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(int recommendId) {
        RecommendId = recommendId;
    }
}
