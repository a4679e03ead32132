package com.brideza.mydagong.mywork.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A city of the city list (CityListWrapper); the chosen one is stored as JSON under
 * "current_city". select is 1 for the city shown as chosen in the picker.
 */
@Data
@NoArgsConstructor
public class CityEntity implements Serializable {
    @SerializedName("CityId")
    private String cityId;
    @SerializedName("Name")
    private String name;
    @SerializedName("AreaName")
    private String areaName;
    @SerializedName("La")
    private double la;
    @SerializedName("Lo")
    private double lo;
    private int select;

    public CityEntity(String cityId, String name) {
        this.cityId = cityId;
        this.name = name;
    }

    /**
     * Reads a city stored with toJson.
     */
    public CityEntity(String json) {
        CityEntity stored = new Gson().fromJson(json, CityEntity.class);
        cityId = stored.cityId;
        name = stored.name;
        areaName = stored.areaName;
        la = stored.la;
        lo = stored.lo;
        select = stored.select;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
