/*
 * Holds a user record that Gson fills from JSON, with each field bound to a capitalized key by its
 * annotation. Lombok generates the accessors, equals, hashCode, toString and both constructors.
 * getSexStr turns the numeric sex code into a display label.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserRes {

    @SerializedName("ActivityId")
    private int activityId;
    @SerializedName("Address")
    private String address;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("Birth")
    private String birth;
    @SerializedName("Code")
    private String code;
    @SerializedName("ComePersonalId")
    private int comePersonalId;
    @SerializedName("Id")
    private int id = 0;
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Lng")
    private String lng;
    @SerializedName("Name")
    private String name;
    @SerializedName("Openid")
    private String openid;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Platform")
    private int platform;
    /**
     * This stays null when the key is missing from the JSON.
     */
    @SerializedName("ProfessionalTypeList")
    private ArrayList<Integer> professionalTypeList;
    @SerializedName("Sex")
    private int sex;
    @SerializedName("Source")
    private int source;
    @SerializedName("TjBrokerId")
    private int tjBrokerId;
    @SerializedName("Token")
    private String token;
    @SerializedName("UserSign")
    private String userSign;
    @SerializedName("WayType")
    private int wayType;
    @SerializedName("WoDaToken")
    private String woDaToken;
    /**
     * Without an annotation, Gson matches the literal key "expire". Through the no-arg constructor
     * it stays 0 when that key is absent.
     */
    private Long expire = 0L;

    /**
     * 性别
     */
    public String getSexStr() {
        // Code 1 gives 男 and 2 gives 女; any other value, such as 0 when the key was absent, falls
        // back to 男.
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        } else {
            return "男";
        }
    }
}
