/*
 * Holds work list query parameters; Gson writes them under the capitalized names in each
 * @SerializedName, while the Java fields stay camelCase.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WorkListReq {
    @SerializedName("SearchName")
    private String searchName;
    /**
     * Primitive fields default to 0 when unset, and Gson writes them as 0 rather than omitting the
     * key.
     */
    @SerializedName("AreaId")
    private int areaId;
    /**
     * Starts as an empty list rather than null, so a no-args request sends an empty array; the
     * all-args constructor replaces it.
     */
    @SerializedName("ProfessionalIds")
    private List<Integer> professionalIds = new ArrayList<>();
    @SerializedName("IndustryId")
    private int industryId;
    @SerializedName("SalaryRoundId")
    private int salaryRoundId;
    @SerializedName("SortType")
    private int sortType;
    @SerializedName("Lng")
    private double lng;
    @SerializedName("Lat")
    private double lat;
    @SerializedName("RecordIndex")
    private int recordIndex;
    @SerializedName("RecordSize")
    private int recordSize;
    @SerializedName("VirtualLng")
    private double virtualLng;
    @SerializedName("VirtualLat")
    private double virtualLat;
    @SerializedName("Pneumonia")
    private int pneumonia;
    @SerializedName("TownId")
    private int townId;
    @SerializedName("MinMoney")
    private int minMoney;
    @SerializedName("MaxMoney")
    private int maxMoney;
    @SerializedName("Distance")
    private int distance;
}
