package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One area of the city list with its cities (CityListWrapper's RecordList).
 */
@Data
public class WoDaCityEntity implements Serializable {
    @SerializedName("AreaName")
    private String areaName;
    @SerializedName("CityList")
    private List<CityEntity> cityList;
}
