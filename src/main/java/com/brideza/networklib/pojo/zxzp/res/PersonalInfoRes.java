/*
 * Gson fills this personal profile holder from capitalised JSON keys via @SerializedName, and
 * Lombok supplies accessors and both constructors except getSex, which is defined by hand.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PersonalInfoRes {

    @SerializedName("Id")
    private int id;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Name")
    private String name;
    @SerializedName("Sex")
    private int sex;
    @SerializedName("Lng")
    private String lng;
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Birth")
    private String birth;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("Address")
    private String address;
    @SerializedName("Source")
    private int source;
    /**
     * Stays null when the key is missing, because Gson leaves unmatched fields at their defaults.
     */
    @SerializedName("ProfessionalTypeList")
    private ArrayList<Integer> professionalTypeList;

    // An unset sex (0) is reported as 1
    public int getSex() {
        // Because getSex is written here, Lombok does not generate it, and the stored field itself
        // still holds 0.
        return sex == 0 ? 1 : sex;
    }

}
