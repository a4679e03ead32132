/*
 * Bundles the fields of an application request; Gson writes each one under the key named in its
 * annotation.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class NowApplyReq {
    @SerializedName("Mobile")
    private String Mobile;
    /**
     * Primitive fields hold 0 until set, so an unset id still has a value.
     */
    @SerializedName("BussID")
    private int BussID;
    @SerializedName("Remark")
    private String Remark;
    @SerializedName("BrokerUserID")
    private long BrokerUserID;
    @SerializedName("StoreID")
    private long StoreID;
    @SerializedName("Type")
    private int Type;
    @SerializedName("MemberID")
    private long MemberID;
    @SerializedName("SpEntID")
    private int SpEntID;

}
