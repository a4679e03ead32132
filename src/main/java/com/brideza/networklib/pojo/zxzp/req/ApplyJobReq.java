/*
 * Request fields for a paged query that carries both real and virtual coordinates; SerializedName
 * maps each field to its capitalized JSON key, such as recordIndex to RecordIndex.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ApplyJobReq {
    @SerializedName("RecordIndex")
    private int recordIndex;
    @SerializedName("RecordSize")
    private int recordSize;
    @SerializedName("Lng")
    private double lng;
    @SerializedName("Lat")
    private double lat;
    @SerializedName("VirtualLng")
    private double virtualLng;
    @SerializedName("VirtualLat")
    private double virtualLat;
}
