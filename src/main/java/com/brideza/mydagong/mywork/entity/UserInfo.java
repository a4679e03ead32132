/*
 * Holds one set of a user's details as plain strings: a province and a city, each as an ID plus a
 * display name, a bank ID and name, a card number, photo references and an update date. Every
 * field has a matching getter and setter that assign without any check, so any field is null until
 * it is set.
 */
package com.brideza.mydagong.mywork.entity;

public class UserInfo {

    /**
     * Kept as a String rather than a date type, so no date format is enforced or parsed here.
     */
    private String UpdateDate;

    /**
     * The ID and name pairs (ProvinceID and ProvinceName, CityID and CityName, BankID and
     * BankName) are set separately, so nothing in this class keeps each name matched to its ID.
     */
    private String ProvinceID;

    private String ProvinceName;

    private String IDCardPhoth;

    private String UserName;

    private String CityID;

    private String BankName;

    private String UserPhoto;

    private String CityName;

    private String BankID;

    /**
     * Stored as text, so any leading zeros or separators are kept exactly as given.
     */
    private String CardNum;

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String provinceID) {
        ProvinceID = provinceID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getIDCardPhoth() {
        return IDCardPhoth;
    }

    public void setIDCardPhoth(String IDCardPhoth) {
        this.IDCardPhoth = IDCardPhoth;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getBankID() {
        return BankID;
    }

    public void setBankID(String bankID) {
        BankID = bankID;
    }
}
