/*
 * Pairs an int id with a string, mapped by Gson to CareerId and Badge; the accessors assign and
 * return fields directly, and an unset badge stays null.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class UploadThirdPartyBean {
    @SerializedName("CareerId")
    private int careerId;
    @SerializedName("Badge")
    private String badge;

    public int getCareerId() {
        return careerId;
    }

    public void setCareerId(int careerId) {
        this.careerId = careerId;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
}
