/*
 * Carries MemberID and EntId under the same names as JSON keys; the all-args constructor takes
 * them in that order.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GetEntDetailInfoReq {

    @SerializedName("MemberID")
    private long MemberID;
    @SerializedName("EntId")
    private int EntId;
}
