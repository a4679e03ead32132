/*
 * Paged list request with position, RangeType and region names; the field longX is written under
 * the JSON key Long, and each other field under a capitalized form of its name.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GetEntListReq {
    @SerializedName("Long")
    private double longX;
    @SerializedName("Lat")
    private double lat;
    @SerializedName("RecordIndex")
    private int recordIndex;
    @SerializedName("RecordSize")
    private int recordSize;
    @SerializedName("RangeType")
    private int rangeType;
    @SerializedName("Province")
    private String province;
    @SerializedName("County")
    private String county;
}
