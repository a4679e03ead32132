/*
 * Describes one recommendation record: names and phone numbers, a money amount, time and remark
 * strings, and several int status codes for application, recommendation, settlement and payment.
 * SerializedName binds each field to its JSON key, so Java field names can change without changing
 * the wire format. Getters and setters pass values through unchanged.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class MyRecommListBean {

    /**
     * ApplyStatus : 0
     * GivenTime : 0001-01-01 00:00:00
     * Name : string
     * Phone : string
     * RecomMoney : 0
     * RecomStatus : 0
     * RecommendId : 0
     * RecommendPhone : string
     * SettleStatus : 0
     */

    @SerializedName("ApplyStatus")
    private int ApplyStatus;
    /**
     * Times stay strings in the form shown above, such as 0001-01-01 00:00:00, and nothing here
     * parses them.
     */
    @SerializedName("GivenTime")
    private String GivenTime;
    @SerializedName("CancelTime")
    private String CancelTime;
    /**
     * CancelTime and CancelRemark are not in the sample above, and each stays null when its key is
     * missing from the JSON.
     */
    @SerializedName("CancelRemark")
    private String cancelRemark;
    @SerializedName("RecommendPhone")
    private String RecommendPhone;
    @SerializedName("Name")
    private String Name;
    /**
     * This field is lower-case while RecommendPhone is not. The SerializedName keys, not the field
     * names, decide which JSON value fills each one.
     */
    @SerializedName("Phone")
    private String phone;
    //老乡管家(使用原渠道码而必须打款到原集团:0-不需要，1-需要
    @SerializedName("OldSettleStatus")
    private int oldSettleStatus;
    /**
     * The unit is not stated here. Because 0 is both the default and the sample value, a missing
     * key cannot be told apart from zero.
     */
    @SerializedName("RecomMoney")
    private long RecomMoney;
    @SerializedName("RecomStatus")
    private int RecomStatus;
    /**
     * Held as an int, so ids run only up to 2147483647, while RecomMoney is a long.
     */
    @SerializedName("RecommendId")
    private int RecommendId;
    //转账判断:0未上传身份证付款,1未实名付款,2实名未付款,3实名已付款
    @SerializedName("SettleStatus")
    private int settleStatus;

    //红包的转账状态
    @SerializedName("PayStatus")
    private int payStatus;

    /**
     * No code list is given for this status, and 0 also results when the PayStatus key is missing.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public int getOldSettleStatus() {
        return oldSettleStatus;
    }

    public void setOldSettleStatus(int oldSettleStatus) {
        this.oldSettleStatus = oldSettleStatus;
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

    /**
     * Values 0 to 3 follow the code list on the field, but the setter accepts any int.
     */
    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return Name;
    }

    /**
     * The parameter shadows the field, so this.Name is needed to assign the field rather than the
     * parameter itself.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public long getRecomMoney() {
        return RecomMoney;
    }

    public void setRecomMoney(long RecomMoney) {
        this.RecomMoney = RecomMoney;
    }

    public int getRecomStatus() {
        return RecomStatus;
    }

    public void setRecomStatus(int RecomStatus) {
        this.RecomStatus = RecomStatus;
    }

    public int getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(int RecommendId) {
        this.RecommendId = RecommendId;
    }
}
