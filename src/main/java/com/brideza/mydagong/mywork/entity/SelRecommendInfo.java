/*
 * Holds one recommendation record: several ID strings (ID, RID, SeekerID, BID, UserID), a type, an
 * amount and a status code, reason text, date strings, enterprise and expected-day details, and
 * bank and ID-card data. Every accessor reads or writes one field directly. There is no
 * validation, derivation or cross-field rule, so, for example, a TruePayDate earlier than PayDate
 * is stored as given. Fields are declared between accessors, and their order has no effect. Unlike
 * RecommendDetailEntity, it does not implement Serializable.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

public class SelRecommendInfo {
    /**
     * A new instance has null strings and 0 ints, so an unset RStatus reads as 0.
     */
    public SelRecommendInfo() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getInverviewType() {
        return InverviewType;
    }

    public void setInverviewType(int inverviewType) {
        InverviewType = inverviewType;
    }

    public String getCardPhoto() {
        return CardPhoto;
    }

    public void setCardPhoto(String cardPhoto) {
        CardPhoto = cardPhoto;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Kept as an int code; its values are not defined in this class.
     */
    private int InverviewType;
    private String CardPhoto;
    private String BeginDate;
    private String EndDate;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private String ID;
    private String RID;

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getSeekerID() {
        return SeekerID;
    }

    public void setSeekerID(String seekerID) {
        SeekerID = seekerID;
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

    public void setReason(String reason) {
        Reason = reason;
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

    public void setTruePayDate(String TruePayDate) {
        this.TruePayDate = TruePayDate;
    }

    private String SeekerID;
    private String BID;
    private int RType;
    /**
     * An int amount, while RecommendAmountInfo holds an amount of the same name as a double, so a
     * value like 12.5 does not fit here.
     */
    private int RAmount;
    private int RStatus;
    private String Reason;
    /**
     * IsUser and RStatus are int codes that default to 0; nothing here maps them to named states.
     */
    private int IsUser;
    private String CreateDate;
    /**
     * PayDate and TruePayDate are plain strings kept side by side; nothing compares them.
     */
    private String PayDate;
    private String TruePayDate;
    private String TrueName;
    private String UserID;

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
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

    private String EnterpriseName;
    /**
     * ExpectedDays is a String while NeedDay below is an int, so comparing them needs parsing
     * first.
     */
    private String ExpectedDays;
    /**
     * A status code held as a String, separate from the int RStatus; the class does not keep the
     * two in sync.
     */
    private String CaseStatusCode;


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

    public int getRecommendAmount() {
        return RecommendAmount;
    }

    public void setRecommendAmount(int recommendAmount) {
        RecommendAmount = recommendAmount;
    }

    public int getRecommendAmountF() {
        return RecommendAmountF;
    }

    public void setRecommendAmountF(int recommendAmountF) {
        RecommendAmountF = recommendAmountF;
    }

    public int getNeedDay() {
        return NeedDay;
    }

    public void setNeedDay(int needDay) {
        NeedDay = needDay;
    }

    private String ProvinceName;
    private String BankName;
    /**
     * The card number is a String, so leading zeros are kept.
     */
    private String CardNum;
    private String IDCardPhoth;
    private int RecommendAmount;
    /**
     * RecommendAmount and RecommendAmountF are two independent ints; neither is computed from the
     * other or from RAmount.
     */
    private int RecommendAmountF;
    private int NeedDay;
}
