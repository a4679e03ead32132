/*
 * Plain holder for a labor record's LaborName, Name and Mobile, mapped to JSON keys of the same
 * names. Each field has a getter and a setter. A field stays null when its key is absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class LaborObject {

    @SerializedName("LaborName")
    private String LaborName;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Mobile")
    private String Mobile;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getLaborName() {
        return LaborName;
    }

    public void setLaborName(String LaborName) {
        this.LaborName = LaborName;
    }

}
