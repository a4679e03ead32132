package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The labour company that pays a subsidy, with its contact person.
 */
public class LaborObject {
    @SerializedName("LaborName")
    private String laborName;
    @SerializedName("Name")
    private String name;
    @SerializedName("Mobile")
    private String mobile;

    public String getLaborName() {
        return laborName;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
