/*
 * Carries login data as JSON via Gson, sending two fields under different keys.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LoginReq {
    @SerializedName("Phone")
    private String Mobile;
    @SerializedName("Code")
    private String CertCode;
    @SerializedName("Address")
    private String Address;
    /**
     * Unannotated, so Gson uses the field names Lat and Lng.
     */
    private String Lat;
    private String Lng;
}
