/*
 * Serializable data holder for one entry of a recommendation list. It has twenty-six private
 * fields, each exposed by a getter and setter that store and return values as given. Besides
 * identifiers, status codes, dates, payment and bank details and points, it holds an isRefresh
 * flag. No serialVersionUID is declared, so Java derives one from the class shape, and adding,
 * removing or retyping a field stops older serialized instances from being read back.
 */
package com.brideza.mydagong.mywork.entity;

import java.io.Serializable;

/**
 * 推荐列表实体类
 **/
public class RecommendList implements Serializable {

    /**
     * Exposed as the bean property refresh through isRefresh and setRefresh. Like every other
     * field here it is not transient, so it is written into the serialized form as well.
     */
    private boolean isRefresh;
    private String ID;
    private String RID;
    private String SeekerID;
    private String BID;
    private int RType;
    /**
     * The amount is an int, so fractional values cannot be held. RecommendInfo uses a double for
     * its amount.
     */
    private int RAmount;
    private int RStatus;
    private String Reason;
    /**
     * IsUser is an int rather than a boolean, so it can hold any int, and it reads 0 when never
     * set.
     */
    private int IsUser;
    /**
     * CreateDate, PayDate and TruePayDate are plain strings with no parsing or format check, and
     * unset ones are null.
     */
    private String CreateDate;
    private String PayDate;

    private String TruePayDate;
    private String TrueName;
    private String UserID;

    private String EnterpriseName;

    private String ExpectedDays;
    private String CaseStatusCode;
    private String ProvinceName;
    /**
     * BankName, CardNum and IDCardPhoth are ordinary strings that are stored and serialized like
     * every other field.
     */
    private String BankName;
    private String CardNum;
    private String IDCardPhoth;

    private String RecommendedTrueName;
    private String RecommendedSeekersId;
    /**
     * Points defaults to 0 when never set, so an unset value cannot be told apart from a real
     * zero.
     */
    private int Points;

    private String RPeopleID;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getSeekerID() {
        return SeekerID;
    }

    public void setSeekerID(String SeekerID) {
        this.SeekerID = SeekerID;
    }

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public int getRType() {
        return RType;
    }

    public void setRType(int RType) {
        this.RType = RType;
    }

    public int getRAmount() {
        return RAmount;
    }

    public void setRAmount(int RAmount) {
        this.RAmount = RAmount;
    }

    public int getRStatus() {
        return RStatus;
    }

    public void setRStatus(int RStatus) {
        this.RStatus = RStatus;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public int getIsUser() {
        return IsUser;
    }

    public void setIsUser(int IsUser) {
        this.IsUser = IsUser;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String PayDate) {
        this.PayDate = PayDate;
    }

    public String getTruePayDate() {
        return TruePayDate;
    }

    public void setTruePayDate(String truePayDate) {
        TruePayDate = truePayDate;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getExpectedDays() {
        return ExpectedDays;
    }

    public void setExpectedDays(String expectedDays) {
        ExpectedDays = expectedDays;
    }

    public String getCaseStatusCode() {
        return CaseStatusCode;
    }

    public void setCaseStatusCode(String caseStatusCode) {
        CaseStatusCode = caseStatusCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public String getIDCardPhoth() {
        return IDCardPhoth;
    }

    public void setIDCardPhoth(String IDCardPhoth) {
        this.IDCardPhoth = IDCardPhoth;
    }

    public String getRecommendedTrueName() {
        return RecommendedTrueName;
    }

    public void setRecommendedTrueName(String recommendedTrueName) {
        RecommendedTrueName = recommendedTrueName;
    }

    public String getRecommendedSeekersId() {
        return RecommendedSeekersId;
    }

    public void setRecommendedSeekersId(String recommendedSeekersId) {
        RecommendedSeekersId = recommendedSeekersId;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int Points) {
        this.Points = Points;
    }

    /**
     * RPeopleID, like the other id fields, is a String that setters accept without any check,
     * including null.
     */
    public String getRPeopleID() {
        return RPeopleID;
    }

    public void setRPeopleID(String RPeopleID) {
        this.RPeopleID = RPeopleID;
    }
}
