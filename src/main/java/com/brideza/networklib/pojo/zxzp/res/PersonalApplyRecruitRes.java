/*
 * Gson maps each capitalised JSON key onto a camelCase field through @SerializedName, and Lombok
 * generates the accessors, equality and toString, plus a no-arg and an all-args constructor that
 * takes fields in declaration order.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PersonalApplyRecruitRes {

    @SerializedName("RecruitId")
    private int recruitId;
    @SerializedName("WayType")
    private int wayType;
    /**
     * Coordinates are held as text, not parsed into numbers.
     */
    @SerializedName("Lng")
    private String lng;
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Address")
    private String address;
    @SerializedName("Platform")
    private int platform;
    @SerializedName("Name")
    private String name;
    @SerializedName("Phone")
    private String phone;

}
