/*
 * Request body for an identity record; the package-private fields have no setters, so values come
 * from the constructor and Gson writes each under its annotated key, with idNumber sent as
 * "IDCard".
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CheckIDReqBean {
    @SerializedName("Address")
    String address;
    @SerializedName("BirthDay")
    String birthDay;
    @SerializedName("CertBy")
    String certBy;
    @SerializedName("Ethnic")
    String ethnic;
    @SerializedName("Gender")
    int gender;
    @SerializedName("Name")
    String name;

    @SerializedName("IDCard")
    String idNumber;
    @SerializedName("ValidDate")
    String validDate;

    /**
     * Seven of the eight arguments are Strings, so swapping two of them compiles silently and
     * sends those values under the wrong keys.
     */
    public CheckIDReqBean(String address, String birthDay, String certBy, String ethnic, int gender, String name, String idNumber, String validDate) {
        this.address = address;
        this.birthDay = birthDay;
        this.certBy = certBy;
        this.ethnic = ethnic;
        this.gender = gender;
        this.name = name;
        this.idNumber = idNumber;
        this.validDate = validDate;
    }
}
