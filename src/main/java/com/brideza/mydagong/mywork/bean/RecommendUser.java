/*
 * Name and phone number of a recommended friend, which Gson maps to the keys Name and PhoneNum;
 * the code sets them only in the constructor.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A recommended friend: name and phone number.
 */
public class RecommendUser {
    @SerializedName("Name")
    private String name;
    @SerializedName("PhoneNum")
    private String phoneNum;

    /**
     * Both values are stored unchecked.
     */
    public RecommendUser(String name, String phoneNum) {
        this.name = name;
        this.phoneNum = phoneNum;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
