/*
 * Carries identity card details as a Gson-mapped object: nine string fields and one int, each tied
 * to a JSON key by its annotation. Getters and setters pass values straight through with no
 * validation, so an unset field stays null, or 0 for gender.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SubmitCardBean {
    @SerializedName("Address")
    private String                 address;
    @SerializedName("BackPhoto")
    private String                 backPhoto;
    /**
     * Kept as a raw string, as is ValidDate; no date format is parsed or checked here.
     */
    @SerializedName("BirthDay")
    private String                  birthDay;
    @SerializedName("CertBy")
    private String                  certBy;
    @SerializedName("Ethnic")
    private String                  ethnic;
    @SerializedName("FrontPhoto")
    private String                 frontPhoto;
    /**
     * An int code with no constants defined here; an absent key leaves 0.
     */
    @SerializedName("Gender")
    private int                    gender;
    /**
     * The Java name differs from the JSON key Number, so code uses getIdNumber and setIdNumber
     * while the payload uses Number.
     */
    @SerializedName("Number")
    private String                  idNumber;
    /**
     * Likewise maps the key Name to realname; renaming the Java field keeps the payload the same,
     * but changing the annotation changes the wire format.
     */
    @SerializedName("Name")
    private String                 realname;
    @SerializedName("ValidDate")
    private String                  validDate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getCertBy() {
        return certBy;
    }

    public void setCertBy(String certBy) {
        this.certBy = certBy;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

}
